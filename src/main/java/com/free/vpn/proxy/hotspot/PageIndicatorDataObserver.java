/*
 * Data set observer that makes the attached PageIndicatorView refresh its state on every change
 * notification, so the indicator follows the data source it is registered on.
 */
package com.free.vpn.proxy.hotspot;

import android.database.DataSetObserver;

import com.rd.PageIndicatorView;

public final class PageIndicatorDataObserver extends DataSetObserver {

    public final PageIndicatorView pageIndicator;

    public PageIndicatorDataObserver(PageIndicatorView pageIndicator) {
        this.pageIndicator = pageIndicator;
    }

    @Override
    public final void onChanged() {
        pageIndicator.updateState();
    }
}

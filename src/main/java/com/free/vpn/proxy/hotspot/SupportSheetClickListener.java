/*
 * A single listener class serves several clickable views of the support bottom sheet. The action
 * index fixed at construction selects which static fragment handler receives each click, with the
 * fragment and the clicked view passed along.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment;

/** Click listener that forwards to the fragment's handler chosen by the action index. */
public final class SupportSheetClickListener implements View.OnClickListener {
    public final int action;
    public final SupportBottomSheetFragment fragment;

    public SupportSheetClickListener(SupportBottomSheetFragment supportBottomSheetFragment, int action) {
        this.action = action;
        this.fragment = supportBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SupportBottomSheetFragment fragment = this.fragment;
        switch (action) {
            case 0:
                SupportBottomSheetFragment.handlePrimaryClick(fragment, view);
                return;
            case 1:
                SupportBottomSheetFragment.handleSecondaryClick(fragment, view);
                return;
            // Any index other than 0 or 1, including negative values, reaches handleOtherClick.
            default:
                SupportBottomSheetFragment.handleOtherClick(fragment, view);
                return;
        }
    }
}

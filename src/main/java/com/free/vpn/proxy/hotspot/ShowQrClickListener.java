/*
 * One listener class serves the QR screen's buttons; the int given at construction picks which
 * static ShowQrFragment handler runs with the fragment and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment;

/**
 * Click listener for the QR screen; the kind selects which fragment action runs.
 */
public final class ShowQrClickListener implements View.OnClickListener {
    public final ShowQrFragment fragment;

    public ShowQrClickListener(ShowQrFragment fragment, int id) {
        this.kind = id;
        this.fragment = fragment;
    }

    public final int kind;

    @Override
    public final void onClick(View v) {
        // 0 goes back, 1 saves the code and 2 handles consent; every other value, negatives
        // included, copies the link.
        switch (this.kind) {
            case 0:
                ShowQrFragment.onBackClick(this.fragment, v);
                return;
            case 1:
                ShowQrFragment.saveQrCode(this.fragment, v);
                return;
            case 2:
                ShowQrFragment.onConsentClick(this.fragment, v);
                return;
            default:
                ShowQrFragment.copyLink(this.fragment, v);
                return;
        }
    }
}

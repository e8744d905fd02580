/*
 * Click listener for TryDedicatedDialog that routes by action. Action 0 calls onCloseClick and
 * every other value calls onTryClick; both receive the dialog and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.TryDedicatedDialog;

/**
 * The action value is fixed at construction, so one dialog needs separate listener instances for
 * its close and try buttons.
 */
public final class TryDedicatedClickListener implements View.OnClickListener {
    public final int action;
    public final TryDedicatedDialog dialog;

    public TryDedicatedClickListener(TryDedicatedDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TryDedicatedDialog.onCloseClick(this.dialog, view);
                break;
            default:
                TryDedicatedDialog.onTryClick(this.dialog, view);
                break;
        }
    }
}

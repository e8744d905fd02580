/*
 * One click listener class serving two actions of TrySpinWheelDialog: type 0 routes the click to
 * onCloseClick and every other type to onTryClick, each given the dialog and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.TrySpinWheelDialog;

public final class TrySpinWheelClickListener implements View.OnClickListener {

    public final int type;
    public final TrySpinWheelDialog dialog;

    public TrySpinWheelClickListener(TrySpinWheelDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        TrySpinWheelDialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                TrySpinWheelDialog.onCloseClick(dialog, it);
                break;
            default:
                TrySpinWheelDialog.onTryClick(dialog, it);
                break;
        }
    }
}

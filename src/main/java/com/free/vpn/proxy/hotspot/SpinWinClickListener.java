/*
 * Click listener tied to a SpinWinDialog. Index 0 forwards the click to onSpinAgainClick, and any
 * other index forwards it to onCloseClick, passing the dialog and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.SpinWinDialog;

public final class SpinWinClickListener implements View.OnClickListener {
    public final int index;
    public final SpinWinDialog dialog;

    public SpinWinClickListener(SpinWinDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SpinWinDialog.onSpinAgainClick(dialog, view);
                return;
            default:
                SpinWinDialog.onCloseClick(dialog, view);
                return;
        }
    }
}

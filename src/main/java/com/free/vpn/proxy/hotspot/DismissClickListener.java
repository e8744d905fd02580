/*
 * Click handler for a SheetDialog that either dismisses the dialog or sets its sheet behavior to
 * state 4, depending on a flag fixed at construction.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final boolean dismissDialog;
    public final SheetDialog dialog;

    public DismissClickListener(SheetDialog dialog, boolean z) {
        this.dialog = dialog;
        this.dismissDialog = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = this.dismissDialog;
        SheetDialog sheetDialog = this.dialog;
        // When the flag is false the dialog stays open and only its behavior state changes.
        if (!z) {
            sheetDialog.behavior.setState(4);
        } else {
            sheetDialog.dismiss();
        }
    }
}

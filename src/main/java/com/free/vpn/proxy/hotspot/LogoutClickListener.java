/*
 * Click listener shared by both buttons of a LogoutConfirmationDialog. Kind 0 forwards the click
 * to the dialog's confirm handler, and any other kind forwards it to the cancel handler; both
 * receive the dialog and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.main.profile.profile.LogoutConfirmationDialog;

public final class LogoutClickListener implements View.OnClickListener {
    public final int kind;
    public final LogoutConfirmationDialog dialog;

    public LogoutClickListener(LogoutConfirmationDialog logoutConfirmationDialog, int i) {
        this.kind = i;
        this.dialog = logoutConfirmationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        LogoutConfirmationDialog logoutConfirmationDialog = this.dialog;
        switch (i) {
            case 0:
                LogoutConfirmationDialog.onConfirmClick$lambda$6(logoutConfirmationDialog, view);
                return;
            default:
                LogoutConfirmationDialog.onCancelClick$lambda$7(logoutConfirmationDialog, view);
                return;
        }
    }
}

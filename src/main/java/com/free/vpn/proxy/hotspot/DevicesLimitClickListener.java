/*
 * Routes clicks on a DevicesLimitDialog to one of its two static handlers, chosen once by the
 * action given at construction.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.signup.dialog.DevicesLimitDialog;

public final class DevicesLimitClickListener implements View.OnClickListener {

    public final DevicesLimitDialog dialog;
    public final int action;

    public DevicesLimitClickListener(DevicesLimitDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 reaches the primary handler. Every other value, such as 1 or -5, falls to
        // the secondary handler.
        switch (action) {
            case 0:
                DevicesLimitDialog.onPrimaryClick(dialog, v);
                break;
            default:
                DevicesLimitDialog.onSecondaryClick(dialog, v);
                break;
        }
    }
}

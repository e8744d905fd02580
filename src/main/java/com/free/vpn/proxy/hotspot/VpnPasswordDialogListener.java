/*
 * Handles clicks on a VPN launch dialog for the LaunchVPN activity. With actionType 0 it logs a
 * user-cancelled password status at the not-connected level and then finishes the activity. Any
 * other actionType only finishes it.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.content.DialogInterface;

import de.blinkt.openvpn.LaunchVPN;

public final class VpnPasswordDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int actionType;
    public final LaunchVPN launchVpn;

    public /* synthetic */ VpnPasswordDialogListener(LaunchVPN launchVPN, int i) {
        this.actionType = i;
        this.launchVpn = launchVPN;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionType;
        Activity activity = this.launchVpn;
        switch (i2) {
            case 0:
                int i3 = LaunchVPN.d;
                Logger2.logStatus("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionLevel.LEVEL_NOTCONNECTED);
                activity.finish();
                return;
            default:
                int i4 = LaunchVPN.d;
                activity.finish();
                return;
        }
    }
}

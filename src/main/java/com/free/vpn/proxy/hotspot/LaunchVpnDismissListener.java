/*
 * Finishes the LaunchVPN activity whenever the dialog it is attached to is dismissed, for any
 * reason.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

import de.blinkt.openvpn.LaunchVPN;

public final class LaunchVpnDismissListener implements DialogInterface.OnDismissListener {

    public final LaunchVPN activity;

    public LaunchVpnDismissListener(LaunchVPN activity) {
        this.activity = activity;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}

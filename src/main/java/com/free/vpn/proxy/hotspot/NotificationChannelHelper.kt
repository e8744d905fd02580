package com.free.vpn.proxy.hotspot

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * Builds the VPN status channel, "PandaVpn" (the channel VpnNotificationHelper's builder posts to),
 * step by step before it is created. The status notification is posted again on every connection
 * state change, so the channel stays silent, as the app's other default-importance channels do.
 */
object NotificationChannelHelper {
    @JvmStatic fun newChannel(name: String): NotificationChannel =
        NotificationChannel("PandaVpn", name, NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic fun configureChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
    }

    @JvmStatic fun completeChannelSetup(channel: NotificationChannel) {
        channel.enableVibration(false)
    }
}

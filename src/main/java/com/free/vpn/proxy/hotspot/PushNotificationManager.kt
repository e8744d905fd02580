package com.free.vpn.proxy.hotspot

/** Posts a push message as a system notification. */
interface PushNotificationManager {
    fun show(message: PushMessage)
}

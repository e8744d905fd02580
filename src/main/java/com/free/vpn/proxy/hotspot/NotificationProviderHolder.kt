package com.free.vpn.proxy.hotspot

/** The provider of the VPN status notification, set at start-up (VpnNotificationHelper). */
object NotificationProviderHolder {
    var provider: Tagged3? = null
}

/*
 * Updates the ongoing VPN notification's text with a speed string, acting as a function reference
 * to VpnNotificationHelper.updateSpeed.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

class SpeedUpdateReference : FunctionReferenceImpl(
    1, VpnNotificationHelper, VpnNotificationHelper::class.java, "updateSpeed",
    "updateSpeed(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(speed: String) {
        val builder = VpnNotificationHelper.notificationBuilder
        // Before a builder exists nothing is posted. Reusing id 702 makes notify replace the
        // existing notification instead of adding another.
        if (builder != null) {
            try {
                builder.setContentText(speed)
                VpnNotificationHelper.notificationManager.notify(702, builder.build())
            } catch (e: Exception) {
                // a failed notification update is ignored
            }
        }
    }
}

/*
 * Broadcast receiver that, on the "SHOW_PUSH" action, hands the optional "id" extra to
 * PushNotificationScheduler to enqueue a push notification; every other action is ignored.
 */
package com.free.vpn.proxy.hotspot.data.testing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.free.vpn.proxy.hotspot.PushNotificationScheduler

class AdbReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        when (intent.action.orEmpty()) {
            "SHOW_PUSH" -> {
                // A missing id extra becomes an empty string instead of null.
                val id = intent.getStringExtra("id").orEmpty()
                PushNotificationScheduler.enqueuePushNotification(context, id, true)
            }
        }
    }

}

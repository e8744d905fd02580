/*
 * Registers four notification channels when constructed and hands each push message to
 * PushNotificationShower, which receives this object and so can reach its context, settings and
 * notification manager. Channels exist only on Android O and later, so channel setup is skipped on
 * older versions.
 */
package com.free.vpn.proxy.hotspot

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

/** The push notifications' channels and their posting (PushNotificationShower reads it as NotificationHelper). */
typealias NotificationHelper = NotificationChannelsSetup

class NotificationChannelsSetup(
    val context: Context,
    val settings: AppSettings
) : PushNotificationManager {

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One try covers all four channels: if one creation throws, the later ones are not
            // created and the error is only logged.
            runCatching {
                createChannel(NotificationManager.IMPORTANCE_DEFAULT, "one_time_channel", "one_time_channel")
                createChannel(NotificationManager.IMPORTANCE_HIGH, "subscriptions_channel", "subscriptions_channel")
                createChannel(NotificationManager.IMPORTANCE_DEFAULT, "trial_channel", "trial_channel")
                createChannel(NotificationManager.IMPORTANCE_DEFAULT, "retention_channel", "retention_channel")
            }.onFailure(AppLogger::logError)
        }
    }

    override fun show(message: PushMessage) {
        PushNotificationShower(this, message.entity, message.id).show()
    }

    fun createChannel(importance: Int, channelId: String, channelName: String): NotificationChannel {
        val channel = NotificationChannel(channelId, channelName, importance)
        // Only high-importance channels vibrate and flash a red light; every other importance gets
        // no sound at all.
        if (importance == NotificationManager.IMPORTANCE_HIGH) {
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.lightColor = Color.RED
        } else {
            channel.setSound(null, null)
        }

        // Needs API 26 or later, since NotificationChannel does not exist before that.
        notificationManager.createNotificationChannel(channel)
        return channel
    }
}

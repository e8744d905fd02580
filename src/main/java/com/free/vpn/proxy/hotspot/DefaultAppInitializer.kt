/*
 * Runs the app's start-up wiring. It initializes Core with MainActivity, fills the shared
 * VpnNotificationHelper fields, and creates the "PandaVpn" notification channel when needed. It
 * then publishes the helper as the notification provider and registers a MultiReceiver for its
 * monitored actions. The context must be set first, because the builder and the channel code read
 * it.
 */
package com.free.vpn.proxy.hotspot

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.domain.feature.persistance.MultiReceiver
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.github.shadowsocks.Core

class DefaultAppInitializer : AppInitializer3 {

    override fun initialize(application: PandaApp) {
        Core.init(application, MainActivity::class)

        // Set up the notification helper and its "PandaVpn" channel
        VpnNotificationHelper.context = application
        VpnNotificationHelper.notificationManager = NotificationManagerCompat.from(application)
        // The builder uses the same "PandaVpn" id that the channel below is checked and created
        // under.
        VpnNotificationHelper.builder =
            NotificationCompat.Builder(VpnNotificationHelper.context, "PandaVpn")
        // The channel is created only when it is absent, and only on API 26 or later, where
        // NotificationChannel and createNotificationChannel exist.
        if (VpnNotificationHelper.notificationManager?.getNotificationChannel("PandaVpn") == null &&
            Build.VERSION.SDK_INT >= 26
        ) {
            val manager = VpnNotificationHelper.context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channel name and description string resources
            val name = VpnNotificationHelper.context.getString(2132017441)
            val channel = NotificationChannelHelper.newChannel(name)
            val description = VpnNotificationHelper.context.getString(2132017438)
            channel.description = description
            // All channel settings are applied before the manager registers it.
            NotificationChannelHelper.configureChannel(channel)
            NotificationChannelHelper.completeChannelSetup(channel)
            manager.createNotificationChannel(channel)
        }

        // The provider is published only after the helper's fields and channel are set up.
        NotificationProviderHolder.provider = VpnNotificationHelper

        VpnNotificationHelper.activityClass = MainActivity::class.java

        // Register the MultiReceiver
        val filter = IntentFilter().apply {
            // An empty monitoredActions list would leave the filter matching no broadcasts.
            MultiReceiver.monitoredActions.forEach { addAction(it) }
        }

        // Registered on the application context, the receiver is not tied to any activity. The
        // exported flag lets broadcasts from other apps reach it.
        ContextCompat.registerReceiver(
            application,
            MultiReceiver(),
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )

    }
}

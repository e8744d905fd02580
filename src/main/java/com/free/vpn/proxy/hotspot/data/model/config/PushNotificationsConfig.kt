/*
 * Holds push notification settings: a sync interval in minutes and the notification items, both
 * nullable.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PushNotificationsConfig(
    @SerializedName("sync_interval_minutes")
    val syncIntervalMinutes: Long?,
    @SerializedName("notifications")
    val notifications: List<NotificationItem>?,
)

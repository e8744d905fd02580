/*
 * Builds the ongoing VPN notification from shared state that callers set beforehand: context must
 * be assigned, and buildNotification returns null until builder is set. The title joins the
 * server's city with the message or a connecting label, or is the bare message when no server is
 * set. The large icon is the server's flag, decoded on demand and cached weakly by country code. A
 * tap opens activityClass when it is set.
 */
package com.free.vpn.proxy.hotspot

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import java.lang.ref.WeakReference

internal object VpnNotificationHelper: Tagged3 {

    lateinit var context: Context

    var notificationManager: NotificationManagerCompat? = null
    var activityClass: Class<*>? = null

    var builder: NotificationCompat.Builder? = null

    var server: Server? = null
    var connectionState: ButtonState? = null

    /**
     * Weak references let the collector reclaim a flag once nothing else holds it; a cleared entry
     * is decoded again and overwritten.
     */
    private val countryIconCache = HashMap<String, WeakReference<Bitmap?>>()

    fun buildNotification(message: String): Notification? {
        val b = builder
        if (b == null) {
            return null
        }

        var iconRes: Int
        var bitmap: Bitmap? = null
        val currentServer = server

        var fullTitle: String?

        if (currentServer != null) {
            if (!StringUtils.isBlank(message)) {
                fullTitle = buildString {
                    append(currentServer.city)
                    append(": ")
                    append(message)
                }
            } else {

                // With a blank message, the Connecting state adds the connecting label; any other
                // state, null included, leaves only the city followed by a colon.
                fullTitle = when (connectionState) {
                    ButtonState.Connecting -> buildString {
                        append(currentServer.city)
                        append(": ")
                        append(context.getString(R.string.button_stage_connecting))
                    }
                    else -> buildString {

                        append(currentServer.city)
                        append(":")
                    }
                }
            }

            // Servers without a country code get the generic auto icon, which is not cached.
            if (TextUtils.isEmpty(currentServer.country)) {
                bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_auto)
            } else {
                val reference = currentServer.country?.let { countryIconCache[it] }
                bitmap = reference?.get()

                if (bitmap == null) {
                    iconRes = context.getFlagResId(currentServer.country)

                    bitmap = BitmapFactory.decodeResource(context.resources, iconRes)

                    val countryCode = currentServer.country
                    if (countryCode != null) {
                        countryIconCache[countryCode] = WeakReference(bitmap)
                    }
                }
            }
        } else {
            fullTitle = message
        }

        // The one shared builder is changed in place on every call, so a null bitmap here clears
        // any large icon set earlier.
        b.setContentTitle(fullTitle)
        b.setOnlyAlertOnce(true)
        b.setOngoing(true)
        b.setShowWhen(false)
        b.setLargeIcon(bitmap)
        b.setSmallIcon(R.drawable.p_ic_notification_icon)

        val activityClass2 = activityClass
        // The flags clear the activity's existing task and start it fresh; Android 12 and later
        // require an explicit mutability flag. Without activityClass the notification has no tap
        // action.
        val contentIntent = if (activityClass2 != null) {
            PendingIntent.getActivity(
                    context.applicationContext,
                    0,
                    Intent(context.applicationContext, activityClass2).also {
                        it.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    },
                    PendingIntent.FLAG_IMMUTABLE
                )
        } else {
            null
        }

        b.setContentIntent(contentIntent)

        return b.build()
    }
}

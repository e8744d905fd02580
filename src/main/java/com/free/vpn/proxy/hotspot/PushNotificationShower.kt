/*
 * Builds and posts one system notification for a push message, then reports a PushShowed metric.
 * show() picks a channel and a discount type from the entity's flags and packs the action and
 * discount data into an intent for MainActivity. It wraps that intent in a PendingIntent, picks
 * the title and subtitle by locale, fills in the subscription end date, and notifies under a
 * random id.
 */
package com.free.vpn.proxy.hotspot

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import com.free.vpn.proxy.hotspot.data.model.config.Action
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlin.random.Random

internal class PushNotificationShower(
    private val notificationHelper: NotificationHelper,
    private val entity: PushMessageEntity,
    private val source: String,
) {
    fun show() {
        val context = notificationHelper.context

        // Branches are checked in order, so a one-time push uses the one-time channel even if it
        // is also a subscription or trial message; a push matching no flag falls back to that
        // channel too.
        val channelId = when {
            entity.isOneTime -> "one_time_channel"
            entity.isSubscriptionEndsSoonMessage || entity.isSubscriptionExpiredMessage -> "subscriptions_channel"
            entity.isTrialExpiredMessage || entity.isRetentionMessage -> "trial_channel"
            else -> "one_time_channel"
        }

        // A missing action defaults to Action.MAIN, so the intent always carries an action key.
        val action = (entity.item.action ?: Action.MAIN).key
        val notificationDiscountFlag = entity.shouldTriggerDiscount

        // Only the subscription and trial-expiry flags get their own discount type; retention and
        // other pushes get SBS_ENDS_SOON, which is sent as its enum name.
        val notificationDiscountType = when {
            entity.isSubscriptionEndsSoonMessage -> DiscountType.SBS_ENDS_SOON
            entity.isSubscriptionExpiredMessage -> DiscountType.SBS_EXPIRED
            entity.isTrialExpiredMessage -> DiscountType.TRIAL_EXPIRED
            else -> DiscountType.SBS_ENDS_SOON
        }

        val actionIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, dropping
            // activities already in it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("action_intent", action)
            putExtra("notification_discount_flag", notificationDiscountFlag)
            putExtra("notification_discount_type_flag", notificationDiscountType.name)
            putExtra("notification_id", entity.item.id.orEmpty())
            putExtra("notification_type", entity.item.type?.type.orEmpty())
        }

        // Each push's PendingIntent takes the id it is shown under as its request code, so a push
        // still in the tray keeps its own extras when a later one is shown.
        val notificationId = Random.nextInt()
        // FLAG_IMMUTABLE keeps the receiver from changing the intent; FLAG_UPDATE_CURRENT replaces
        // extras only for a matching intent with the same request code.
        val pendingIntent = PendingIntent.getActivity(
            context.applicationContext,
            notificationId,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A Chinese locale picks the Cn texts, any other the En texts; either may be null.
        val title = if (ConfigStore.isChineseLocale()) entity.item.titleCn else entity.item.titleEn
        val subtitle = if (ConfigStore.isChineseLocale()) entity.item.subtitleCn else entity.item.subtitleEn
        // Example: a title "Plan ends ${END_DATE}" with an endAt string E becomes "Plan ends E";
        // with no subscription or endAt the placeholder becomes an empty string.
        val resultTitle = if (title.orEmpty().contains("\${END_DATE}")) {
            // The cast assumes settings is an AppSettingsEditor; any other type throws
            // ClassCastException.
            val subscription = (notificationHelper.settings as AppSettingsEditor).generalSubscription
            val endDate = subscription?.endAt.orEmpty()
            title.orEmpty().replace("\${END_DATE}", endDate)
        } else title

        // The launcher icon is drawn at 128 by 128 pixels; if the drawable or bitmap is null the
        // large icon is left unset.
        val appIcon = ViewUtils2.drawableOf(R.drawable.ic_launcher, context)?.toBitmapOrNull(128, 128)

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(appIcon)
            .setContentTitle(resultTitle)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentText(subtitle)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .build()

        // The same random id keys both this notification and its PendingIntent, so each push shows
        // as its own tray entry.
        notificationHelper.notificationManager.notify(
            notificationId,
            notification
        )

        // The item's id is the metric id; the source string is used only when that id is null.
        MetricManager.trackPushNotificationEvent(
            notificationId = entity.item.id ?: source,
            event = "PushShowed",
            action = entity.item.action?.key.orEmpty(),
            notificationType = entity.item.type?.type.orEmpty()
        )
    }
}

/*
 * Wraps a NotificationItem with mutable display state and derives read-only flags from it. Each
 * conditional flag is true only when the item type is CONDITIONAL and its options carry the
 * matching ConditionalType, so null options yield false. Repeat settings come from repeatOptions
 * and are passed to ViewUtils2 helpers with fallbacks of false, 0 or -1. lastShowTime, showCounter
 * and scheduledWorkerId are plain vars for callers to update; isShown and isShowLimitReached read
 * showCounter.
 */
package com.free.vpn.proxy.hotspot.data.model.push

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.config.ConditionalType
import com.free.vpn.proxy.hotspot.data.model.config.NotificationItem
import com.free.vpn.proxy.hotspot.data.model.config.NotificationType
import java.util.concurrent.TimeUnit

class PushMessageEntity(
    var item: NotificationItem
) {
    var lastShowTime: Long = 0
    var showCounter: Int = 0
    var scheduledWorkerId: String? = null

    val isTrialExpiredMessage: Boolean
        get() = this.item.type == NotificationType.CONDITIONAL &&
                this.item.options?.type == ConditionalType.TRIAL_EXPIRED

    val isSubscriptionExpiredMessage: Boolean
        get() = this.item.type == NotificationType.CONDITIONAL &&
                this.item.options?.type == ConditionalType.SUBSCRIPTION_EXPIRED

    val isTrialDailyWelcomeMessage: Boolean
        get() = this.item.type == NotificationType.CONDITIONAL &&
                this.item.options?.type == ConditionalType.TRIAL_DAILY

    val isSubscriptionEndsSoonMessage: Boolean
        get() = this.item.type == NotificationType.CONDITIONAL &&
                this.item.options?.type == ConditionalType.SUBSCRIPTION_ENDS

    val isRetentionMessage: Boolean
        get() = this.item.type == NotificationType.CONDITIONAL &&
                this.item.options?.type == ConditionalType.RETENTION

    val isOneTime: Boolean
        get() = this.item.type == NotificationType.ONE_TIME

    val isRepeatable: Boolean
        get() = ViewUtils2.booleanOrDefault(this.item.repeatOptions?.repeatable, false)

    val repeatCount: Int?
        get() = this.item.repeatOptions?.repeatCount

    /**
     * True after the first counted show, since showCounter starts at 0.
     */
    val isShown: Boolean
        get() = this.showCounter > 0

    // A repeat count of -1 (or none) means the message may be shown without limit
    val isShowLimitReached: Boolean
        get() {
            // Copied into a local so the null and -1 checks smart-cast before the comparison.
            val repeatCount = repeatCount
            if (repeatCount == null || repeatCount == -1) {
                return false
            }
            // For a repeatCount of 3, the limit is reached once showCounter hits 3; at 2, another
            // show is still allowed.
            return this.showCounter >= ViewUtils2.intOrDefault(
                this.item.repeatOptions?.repeatCount,
                -1
            )
        }

    /**
     * A 15-minute interval becomes 900000 ms, and a missing interval gives the fallback 0.
     */
    val repeatIntervalMillis: Long
        get() = ViewUtils2.longOrDefault(
            this.item.repeatOptions?.repeatIntervalMinutes?.let {
                TimeUnit.MINUTES.toMillis(
                    it.toLong()
                )
            },
            0
        )

    val repeatIntervalMinutes: Long
        get() = ViewUtils2.longOrDefault(this.item.repeatOptions?.repeatIntervalMinutes?.toLong(), 0)

    val shouldTriggerDiscount: Boolean
        get() = ViewUtils2.booleanOrDefault(this.item.options?.triggerDiscount, false)
}

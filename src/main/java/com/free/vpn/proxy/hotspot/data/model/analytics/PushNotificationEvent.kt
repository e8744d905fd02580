/*
 * Builds an analytics event for a push notification step (scheduled, shown, or app launch), taking
 * its event name from the companion constants. createParams adds the notification fields to the
 * base MEvent params, and the event counts under project 620.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.safeArg
import com.ig.analytics.sdk.model.MEvent

class PushNotificationEvent(
    val notificationId: String,
    val event: String,
    val action: String,
    val notificationType: String,
    val subscriptionStatus: SubscriptionStatus,
    val email: String?,
    val phone: String?,
) : MEvent("PushNotificationEvent", System.currentTimeMillis()) {

    /**
     * The nullable email and phone pass through safeArg, while the other fields are written as
     * given, and the status is written as its name.
     */
    override fun createParams(): MutableMap<String, String> {
        return super.createParams().also { map ->
            map["notificationId"] = notificationId
            map["event"] = event
            map["subscriptionStatus"] = subscriptionStatus.name
            map["action"] = action
            map["notificationType"] = notificationType
            map["email"] = email.safeArg()
            map["phone"] = phone.safeArg()
        }
    }


    override fun getProject(): Int = 620

    /**
     * Fixed query that adds 1 to the PushNotificationEvent metric for each event sent.
     */
    override fun getQuery(): String = "metric=PushNotificationEvent&value=1"

    companion object {
        const val EVENT_PUSH_SCHEDULED = "PushScheduled"
        const val EVENT_PUSH_SHOWED = "PushShowed"
        const val EVENT_PUSH_APPLICATION_LAUNCH = "ApplicationLaunch"
    }
}

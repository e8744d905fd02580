package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A subscription for the sandbox screen's custom billing mode: the plan [desc] bought now, ending
 * after the plan's days, in the fields the backend sends (createdAt in seconds, endAtUtc/endAt in UTC).
 */
fun generateSandboxSubscription(desc: SubscriptionDesc = SubscriptionDesc.Week, isTrial: Boolean = false): Subscription {
    val now = System.currentTimeMillis()
    val end = Date(now + TimeUnit.DAYS.toMillis(desc.daysCount.toLong()))
    fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(end)
    return Subscription().apply {
        createdAt = TimeUnit.MILLISECONDS.toSeconds(now)
        this.isTrial = isTrial
        isVip = desc.isVip
        productId = desc.prodId
        name = desc.prodName
        periodType = desc.prodName
        endAtUtc = utc("yyyy-MM-dd HH:mm:ss")
        endAt = utc("yyyy-MM-dd")
    }
}

/** The VIP counterpart of the default sandbox plan. */
fun generateVipSandboxSubscription(): Subscription =
    generateSandboxSubscription(SubscriptionDesc.getTargetVip(SubscriptionDesc.Week))

/** Moves the end of the plan (what Subscription.getExpireTime reads) to the given time. */
fun Subscription.setEndTime(millis: Long) {
    val end = Date(millis)
    fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(end)
    endAtUtc = utc("yyyy-MM-dd HH:mm:ss")
    endAt = utc("yyyy-MM-dd")
}

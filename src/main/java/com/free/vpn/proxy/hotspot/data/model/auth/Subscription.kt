/*
 * Holds one subscription record deserialized by Gson and derives its state from the stored
 * strings. Expiry comes from parsing endAtUtc, or endAt when that gives null, and isExpired,
 * getPeriodDays and subscriptionStatus all build on that parsed time. Trial checks look for
 * substrings in productId and periodType. The companion builds a filled-in weekly record with
 * computed end dates and a fixed status.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.ifNull
import com.free.vpn.proxy.hotspot.ifNullZero
import com.free.vpn.proxy.hotspot.toUtc
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * Subscription Entity - Class for handling subscription state and helper methods
 */
class Subscription {
  @SerializedName("createdAt") var createdAt: Long = 0
  var isTrial = false

  @SerializedName("isVip") var isVip: Boolean = false

  @SerializedName("productId") var productId: String = ""

  @SerializedName("periodType") var periodType: String = ""
  @SerializedName("name") var name: String = ""

  @SerializedName("namecn") var nameCn: String = ""

  @SerializedName("amount") var amount: String? = ""

  @SerializedName("currency") var currency: String = ""

  @SerializedName("transactionId") var transactionId: String = ""

  @SerializedName("ref") var orderRef: String = ""

  @SerializedName("uniqueUserId") var uniqueUserId: String = ""

  @SerializedName("endAt") var endAt: String = ""

  @SerializedName("endAtUtc") var endAtUtc: String = ""

  @SerializedName("status") var status: String = ""

  @SerializedName("statuscn") var statusCn: String = ""

  // Check helper methods
  fun isVipSubscription() = isVip

  fun isLifetime() = periodType.contains("lifetime", true).ifNull(false)

  fun isTrialSubscription(): Boolean {
    // These are substring checks, so any productId containing "1day" counts, for example
    // "vip_1day".
    return isTrial || productId.contains("1day") || productId.contains("1daytrial")
  }

  fun isThreeDaysTrialSubscription(): Boolean {
    // The non-short-circuit or evaluates both fields every time; either one containing "3day" is
    // enough.
    return productId.contains("3day") or periodType.contains("3day")
  }

  /**
   * Expiry is compared with the device clock in milliseconds; a missing expiry is replaced by
   * whatever ifNullZero yields for -1L.
   */
  fun isExpired(): Boolean = getExpireTime().ifNullZero(-1L) < System.currentTimeMillis()

  // Get expiration time in milliseconds (prefer endAtUtc if provided)
  fun getExpireTime(): Long? {
    // endAtUtc is tried with date and time first; endAt is parsed as a date alone only when the
    // first attempt gives null.
    return DimensionUtils.parseDateMillis(endAtUtc, "yyyy-MM-dd HH:mm:ss") ?: DimensionUtils.parseDateMillis(endAt, "yyyy-MM-dd")
  }

  // Get createdAt as milliseconds
  fun getCreateTime(): Long {
    return DimensionUtils.toMillis(createdAt)
  }

  // Get duration in days from createdAt (seconds) to expiry, 7 on failure
  fun getPeriodDays(): Int {
    // createdAt is read as seconds here. For example, createdAt 1,000,000 and expiry 1,604,800,000
    // ms give a difference of 604,800,000 ms, which toDays truncates to 7; an expiry before the
    // start gives a negative count.
    return try {
      val start = TimeUnit.SECONDS.toMillis(createdAt)
      val end = getExpireTime().ifNullZero(0L)
      val diff = end - start
      val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
      days
    } catch (e: Exception) {
      7
    }
  }

  // Get subscription status
  val subscriptionStatus: SubscriptionStatus get() {
    // Expiry is checked before trial, so an expired trial reports EXPIRED; NONE is returned only
    // if the second isExpired call disagrees with the first.
    return when {
      isExpired() -> SubscriptionStatus.EXPIRED
      isTrialSubscription() -> SubscriptionStatus.TRIAL
      !isExpired() -> SubscriptionStatus.ACTIVE
      else -> SubscriptionStatus.NONE
    }
  }

  companion object {
    fun default(isVip: Boolean = false): Subscription {
      return Subscription().apply {
        // Only productId depends on isVip; the name always comes from the weekly plan.
        productId = if (isVip) SubscriptionDesc.WeekVip.prodId else SubscriptionDesc.Week.prodId
        name = SubscriptionDesc.Week.prodName
        amount = "0"
        orderRef = "orderRef"
        currency = "USD"
        createdAt = System.currentTimeMillis()
        // Calculate dummy end date: add the plan's day count to now
        val endTimeMillis =
          System.currentTimeMillis() + (SubscriptionDesc.Week.daysCount * 24 * 60 * 60 * 1000L)
        // Format End At (yyyy-MM-dd)
        val sdfDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        endAt = sdfDate.format(java.util.Date(endTimeMillis))
        // Format End At UTC (yyyy-MM-dd HH:mm:ss)
        val sdfUtc =
          java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        endAtUtc = sdfUtc.format(java.util.Date(endTimeMillis).toUtc())
        status = "Purchased"
        // This replaces the createdAt assigned above, so the result holds a millisecond time seven
        // days before now.
        createdAt = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) // created 7 days ago
      }
    }
  }
}

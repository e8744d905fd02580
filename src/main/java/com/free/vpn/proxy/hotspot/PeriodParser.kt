package com.free.vpn.proxy.hotspot

/** Reads an ISO 8601 period such as "P1M" or "P1W"; anything else throws. */
object PeriodParser {
    @JvmStatic fun parse(text: String): SubscriptionPeriod = SubscriptionPeriod.parse(text)
}

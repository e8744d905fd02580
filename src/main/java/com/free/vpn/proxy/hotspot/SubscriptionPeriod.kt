package com.free.vpn.proxy.hotspot

/** A subscription or trial period (years, months, days), as Google Play gives it in ISO 8601 ("P1M"). */
typealias SubscriptionPeriod = java.time.Period

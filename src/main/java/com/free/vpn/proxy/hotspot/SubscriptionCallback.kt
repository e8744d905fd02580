package com.free.vpn.proxy.hotspot

/** Opens the subscription screen on request (SubscriptionOpener does it through MainActivity). */
interface SubscriptionCallback {
    fun openSubscription()
}

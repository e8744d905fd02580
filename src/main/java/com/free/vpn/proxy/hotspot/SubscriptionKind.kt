package com.free.vpn.proxy.hotspot

/** Which subscription list the paywall shows: the general tab or the VIP tab. */
enum class SubscriptionKind {
    General,
    Vip,
}

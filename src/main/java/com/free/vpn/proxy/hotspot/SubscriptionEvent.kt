package com.free.vpn.proxy.hotspot

/** One-off events of the subscription screens' view model (errors, order results). */
interface SubscriptionEvent : Marker

package com.free.vpn.proxy.hotspot.data.model.billing

/** The plan as the sandbox's fake-purchase list names it: its product id and its day count. */
fun SubscriptionDesc.getSandboxDisplayName(): String = "$prodId ($daysCount d)"

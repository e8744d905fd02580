/*
 * Holds a property reference to SubscriptionState's kind as a top-level value.
 */
package com.free.vpn.proxy.hotspot

val ListTypeProperty = SubscriptionState::kind

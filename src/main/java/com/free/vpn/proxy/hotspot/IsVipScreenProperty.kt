/*
 * Exposes a property reference to the isVip field of SubscriptionState.
 */
package com.free.vpn.proxy.hotspot

internal val IsVipScreenProperty = SubscriptionState::isVip

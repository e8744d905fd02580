package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState

/** The state an order reached, with the processor's message when there is one. */
data class SubscriptionOrderEvent(val state: TradeState, val message: String?) : SubscriptionEvent

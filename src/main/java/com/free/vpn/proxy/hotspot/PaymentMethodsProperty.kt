package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to SubscriptionState.methods; get throws ClassCastException for other
 * receivers.
 */
object PaymentMethodsProperty : PropertyReference1Impl(
    SubscriptionState::class.java,
    "allowedPaymentMethods",
    "getAllowedPaymentMethods()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubscriptionState).methods
}

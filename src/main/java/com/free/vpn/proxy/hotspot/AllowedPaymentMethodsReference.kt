package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object AllowedPaymentMethodsReference : PropertyReference1Impl(
    SubscriptionState::class.java, "allowedPaymentMethods", "getAllowedPaymentMethods()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a SubscriptionState fails this cast.
        return (receiver as SubscriptionState).methods
    }
}

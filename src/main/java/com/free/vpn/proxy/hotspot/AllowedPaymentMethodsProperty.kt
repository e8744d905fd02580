package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object AllowedPaymentMethodsProperty : PropertyReference1Impl(
    SubscriptionState::class.java,
    "allowedPaymentMethods",
    "getAllowedPaymentMethods()Ljava/util/List;",
    0
)
{
    /**
     * Reads allowedPaymentMethods. An instance that is not a SubscriptionState throws ClassCastException.
     */
    override fun get(instance: Any?): Any?
    {
        return (instance as SubscriptionState).methods
    }
}

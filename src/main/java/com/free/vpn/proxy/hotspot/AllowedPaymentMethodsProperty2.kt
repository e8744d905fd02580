/*
 * Property reference object whose get casts its receiver to SubscriptionState and returns that
 * state's methods list.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object AllowedPaymentMethodsProperty2 : PropertyReference1Impl(SubscriptionState::class.java, "allowedPaymentMethods", "getAllowedPaymentMethods()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SubscriptionState).methods
    }
}

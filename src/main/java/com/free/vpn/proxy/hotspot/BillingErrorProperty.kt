/*
 * Property reference object that reads billingError from a SubscriptionState; get casts its
 * receiver, so a receiver of any other type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object BillingErrorProperty : PropertyReference1Impl(
    SubscriptionState::class.java,
    "billingError",
    "getBillingError()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SubscriptionState).billingError
    }
}

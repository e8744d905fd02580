package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment

/* Bound callback for a selection update or for one of the subscriptions screen handlers. */
class SubscriptionsCallbackRef(
    private val receiver: Any?,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // mode picks both the receiver type and the value type; a mismatched pair fails with
            // ClassCastException.
            0 -> (receiver as SubscriptionVM).selectListType(value as SubscriptionKind == SubscriptionKind.Vip)
            1 -> (receiver as SubscriptionsFragment).handleLoading(value as TextData?)
            else -> (receiver as SubscriptionsFragment).handleBillingError(value as Boolean)
        }
    }
}

/*
 * Forwards one callback value to a SubscriptionsFragment handler chosen by kind: 0 for loading
 * text, 1 for pay methods and any other value for a billing error.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment

class SubscriptionHandlerRef(
    private val receiver: SubscriptionsFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Only this branch accepts null; in the others, a null p1 throws on the cast.
            0 -> receiver.handleLoading(p1 as TextData?)
            1 -> receiver.handlePayMethods(p1 as List<PayMethod>)
            else -> receiver.handleBillingError(p1 as Boolean)
        }
    }
}

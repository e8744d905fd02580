/*
 * Holds two subscription-screen callbacks in one function object keyed by an index. Index 0 runs
 * the fragment's back handling and returns Unit, and any other index builds the pay methods
 * adapter.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment

internal class SubscriptionsLambda(fragment: SubscriptionsFragment, index: Int) : () -> Any {

    private val fragment: SubscriptionsFragment
    private val index: Int

    init {
        this.fragment = fragment
        this.index = index
    }

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val frag = fragment
                frag.handleBack()
            }
            else -> {
                val frag = fragment
                // The adapter gets the fragment's VIP flag and a PayMethodSelectLambda built with
                // index 5 as its selection callback.
                val lambda = PayMethodSelectLambda(frag, 5)
                return PayMethodsAdapter(frag.isVipScreen(), onPayMethodSelected = lambda)
            }
        }
        return Unit
    }
}

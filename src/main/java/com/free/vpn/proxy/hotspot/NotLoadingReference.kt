/*
 * Shared function that maps a subscription state to its cleared() form, reused through
 * notLoadingRef.
 */
package com.free.vpn.proxy.hotspot

internal class NotLoadingReference : (SubscriptionState) -> Any? {
    companion object {
        val notLoadingRef = NotLoadingReference()
    }

    override fun invoke(state: SubscriptionState): Any? {
        return state.cleared()
    }
}

/*
 * Maps a SubscriptionState to the result of its cleared() call.
 */
package com.free.vpn.proxy.hotspot

object NotLoadingStateRef :
    (SubscriptionState) -> SubscriptionState {
    override fun invoke(state: SubscriptionState): SubscriptionState = state.cleared()
}

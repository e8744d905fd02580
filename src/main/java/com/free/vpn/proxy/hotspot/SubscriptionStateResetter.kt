/*
 * Waits one second, then sets the subscription state's step to null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlinx.coroutines.delay

internal suspend fun SubscriptionVM.resetSubscriptionState() {
    delay(1000L)
    updateState { copy(step = null) }
}

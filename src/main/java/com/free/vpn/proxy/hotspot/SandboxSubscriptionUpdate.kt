/*
 * Refreshes the sandbox subscription while showing LOADING. It registers a week VIP subscription
 * when the account is not Vip but the stored sandbox subscription is still active, and otherwise
 * only reports an updated expiry date before returning to IDLE.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel

class SandboxSubscriptionUpdate(private val model: SandboxViewModel) {

    suspend fun update() {
        model.updateState(ViewState.LOADING)
        val user = model.settingsRepository.accountFlow.value
        val isVip = user?.vipStatus == VipStatus.Vip
        val subscription = model.settingsRepository.sandboxVipSubscription
        // True only when a sandbox subscription exists and its isExpired is false; a null
        // subscription gives false.
        val hasNoVip = subscription?.isExpired?.not() == true

        if (!isVip && hasNoVip) {
            val response = AccountRepository.registerSubscription(
                1,
                SubscriptionDesc.WeekVip.prodId,
                purchaseToken()).awaitResult().getOrNull()?.takeUnless {
                it.isError
            }
            // A failed call or an error response is dropped silently, with no account update or
            // message, though the state still returns to IDLE.
            if (response != null) {
                model.settingsRepository.updateAccount(response, AccountSource.UNDEFINED)
                model.emitEvent(MessageEvent("Subscription updated!"))
                model.invalidateOptions()
            }

        } else {
            model.emitEvent(MessageEvent("Subscription expire date updated!"))
            model.invalidateOptions()
        }

        model.updateState(ViewState.IDLE)
    }
}

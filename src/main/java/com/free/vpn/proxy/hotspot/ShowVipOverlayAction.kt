/*
 * Moves the subscription tutorial to the VIP tab step at most once. This happens only when the
 * saved state asks for the VIP overlay and the settings show the step was not yet shown.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlinx.coroutines.delay

class ShowVipOverlayAction(
    private val viewModel: SubscriptionVM
) {

    suspend operator fun invoke() {
        val showOverlay = viewModel.savedStateHandle.get<Boolean?>("showVipOverlay") == true
        if (showOverlay) {
            val alreadyShown = viewModel.settingsStore.isVipTrialSbsStepShowed
            if (!alreadyShown) {
                // The flag is set before the one-second delay, so a cancelled wait still counts as
                // shown.
                viewModel.settingsStore.isVipTrialSbsStepShowed = true
                delay(1000L)
                viewModel.updateState {
                    copy(step = TutorialStep.VipTab)
                }
            }
        }
    }
}

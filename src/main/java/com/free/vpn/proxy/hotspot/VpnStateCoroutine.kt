/*
 * Renders a ScreenState on the VPN screen, either driving a tutorial step with highlight actions
 * or applying the plain view state to the state view and the action button.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import kotlinx.coroutines.android.awaitFrame

/**
 * A tutorial step takes over rendering and returns early; the plain state is applied when there is
 * no step or the step is the VIP-trial one, which this screen has nothing to show for.
 */
internal suspend fun VpnFragment.updateVpnState(state: ScreenState) {
    val tutorialStep = state.tutorialStep
    if (tutorialStep != null && tutorialStep != TutorialStep.TryVipTrial) {
        // While a tutorial step is shown, the info container's visibility follows that step's own
        // flag.
        vb.infoContainer.isVisible = tutorialStep.visible
        when (tutorialStep) {
            TutorialStep.SelectCountry -> {
                showButtonTutorialStep(tutorialStep)
            }

            TutorialStep.Launch,
            TutorialStep.Connecting,
            TutorialStep.Connected -> {
                // Each of these three steps shows the button in the matching state; for example,
                // Connecting gives ButtonState.Connecting.
                val buttonState = when (tutorialStep) {
                    TutorialStep.Launch -> ButtonState.Idle
                    TutorialStep.Connecting -> ButtonState.Connecting
                    TutorialStep.Connected -> ButtonState.Connected
                    else -> ButtonState.Idle
                }

                val nextState = state.viewState.copy(buttonState = buttonState)

                vb.btnVpnAction.state = buttonState

                stateView.viewState = nextState
                (stateView as? OrangeStateView)?.setHintState(nextState)

                // Suspends for two frames after the new button and state view values are set, and
                // only then takes the button's view info for the accent action.
                awaitFrame(); awaitFrame()

                mainVm.pushAction(AccentInfoAction(vb.btnVpnAction.toViewInfo()))
            }

            TutorialStep.Stop -> {
                vb.btnVpnAction.state = ButtonState.Idle

                stateView.viewState = stateView.viewState.copy(buttonState = ButtonState.Idle)


                awaitFrame()

                mainVm.pushAction(AccentInfoAction(vb.serverContainer.toViewInfo()))

                // The accent on the server container is pushed before the action that moves the
                // tutorial on to its next step.
                mainVm.pushAction(ServiceStopper.nextStep)
            }

            else -> {}
        }
        return
    }

    // --- Simple. No tutorial
    vb.crossPromoContainer.isVisible = true
    vb.infoContainer.isVisible = true

    // The hint also receives the server from the view model's current value, which may be null.
    stateView.viewState = state.viewState
    (stateView as? OrangeStateView)?.setHintState(state.viewState, vm.viewState.value?.server)

    vb.btnVpnAction.state = state.viewState.buttonState
}

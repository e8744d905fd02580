package com.free.vpn.proxy.hotspot.ui.main.tutorial

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ProxyStateMarker
import com.free.vpn.proxy.hotspot.TutorialInProgress
import com.free.vpn.proxy.hotspot.TutorialStepper
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TutorialUserAction
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import kotlinx.coroutines.flow.update

class StartTutorialViewModel(
    private val tutorialController: ProxyStateMarker
) : ViewModel() {

    fun startTutorial() {
        // Throws ClassCastException unless the injected ProxyStateMarker is a TutorialStepper.
        val controller = tutorialController as TutorialStepper
        val prefs = ConfigStore.prefs
        // Once the splash has been shown (a returning user, from the drawer's Tutorial entry), the state
        // becomes TutorialInProgress, from which the advance walks the pages again. There is no metric event.
        if (prefs.getBoolean("splash_showed", false)) {
            controller.state.update { TutorialInProgress }
            controller.advance()
        } else {
            MetricManager.userActionEvent(TutorialUserAction.TutorialStarted)
            // The splash is marked as shown before advancing, so the next start takes the branch
            // above.
            ConfigStore.setSplashShowed()
            controller.advance()
        }
    }

    fun skipTutorial() {
        (tutorialController as TutorialStepper).skip()
    }
}

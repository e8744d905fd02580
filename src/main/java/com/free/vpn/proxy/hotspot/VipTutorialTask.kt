package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay

class VipTutorialTask(
    private val fragment: CountryServersFragment,
    private val tutorialType: TutorialStep,
) {
    /**
     * The tab animation, a 100 ms delay and one frame come before any tutorial push, and other
     * steps push nothing.
     */
    suspend fun run() {
        fragment.vipTabAnimation()
        delay(100)
        awaitFrame()

        // The steps the servers screen's state sets: a trial user's (BindingFactory.DEFAULT) and a general
        // subscriber's first one (ServersState.Loaded); TutorialStep's order is not the compiled one, so by name.
        when (tutorialType) {
            TutorialStep.TryVipTrial -> {
                fragment.pushVipServersTutorial()
            }
            TutorialStep.VipServersForGeneralSbsStep1 -> {
                fragment.pushVipServersForGeneralTutorial()
            }
            else -> Unit
        }
    }
}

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

        when (tutorialType.ordinal) {
            14 -> {
                fragment.pushVipServersTutorial()
            }
            16 -> {
                fragment.pushVipServersForGeneralTutorial()
            }
            else -> Unit
        }
    }
}

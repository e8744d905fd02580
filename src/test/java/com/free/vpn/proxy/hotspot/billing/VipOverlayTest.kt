/*
 * Drives MainActivity under Robolectric to check that opening the subscription screen with
 * showVipOverlay set produces the VIP tutorial step after a delay. A one-item tutorial config is
 * put into the activity's settings store before the call. The main looper is idled between steps
 * so navigation and posted work run. Right after navigation the step is still null; after another
 * 1100 ms of looper time it holds the configured item, and the store's shown flag is set.
 */
package com.free.vpn.proxy.hotspot.billing

import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialItemConfig
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The subscriptions screen opened with showVipOverlay = true (ShowVipOverlayAction through SubscriptionVM). */
@RunWith(RobolectricTestRunner::class)
class VipOverlayTest {
    @Test
    fun openingWithShowVipOverlayShowsTheVipTabStepOnce() {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Its one item's English description is the value the final assertion reads back from the
        // view model.
        activity.settingsStore.tutorialConfig =
            TutorialConfig("Done", "完成", listOf(TutorialItemConfig("vip_tab", "Next", description = "VIP servers")))
        ShadowLooper.idleMainLooper()

        activity.openSubscriptionScreen(showVipOverlay = true)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        // Navigation alone does not show the step.
        assertEquals(null, activity.vm.viewState.value.tutorialStep)
        // Advances the main looper's clock so that work the screen posted with a delay now runs.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)

        assertEquals("VIP servers", activity.vm.viewState.value.tutorialStep!!.description.en)
        assertTrue(activity.settingsStore.isVipTrialSbsStepShowed)
    }
}

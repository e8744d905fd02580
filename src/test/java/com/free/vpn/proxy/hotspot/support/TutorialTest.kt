package com.free.vpn.proxy.hotspot.support

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.HiddenEvent
import com.free.vpn.proxy.hotspot.LocalizedText
import com.free.vpn.proxy.hotspot.ShownEvent
import com.free.vpn.proxy.hotspot.TutorialInProgress
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.TutorialStepper
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialItemConfig
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start tutorial through StartTutorialViewModel and TutorialStepper over the stored tutorial config. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun tutorialWalksTheConfiguredPagesOnceAndThenStaysInProgress() {
        ConfigStore.init(app)
        ConfigStore.prefs.edit().remove("splash_showed").commit()
        val store = settingsStore(app)
        MetricManager.init(app, RemoteRepository(app, store), AccountRepository2(app), store)
        store.tutorialConfig = TutorialConfig(
            "Done", "完成",
            listOf(
                TutorialItemConfig("connect", "Next", description = "Tap to connect"),
                // an id no step has: dropped
                TutorialItemConfig("nowhere", description = "?"),
                TutorialItemConfig("faq", description = "Answers"),
            ),
        )
        val stepper = TutorialStepper(store)
        val vm = StartTutorialViewModel(stepper)

        vm.startTutorial()
        val first = (stepper.state.value as ShownEvent).model
        assertEquals(TutorialStep.Connect, first.step)
        assertEquals(null, first.buttonText)
        stepper.advance()
        // the last page takes the tutorial's finishing text
        val last = (stepper.state.value as ShownEvent).model
        assertEquals(TutorialStep.Faq to LocalizedText("Done", "完成"), last.step to last.buttonText)
        assertTrue(stepper.isLastStep)
        stepper.advance()
        assertEquals(HiddenEvent, stepper.state.value)

        // once shown, starting again does not walk the pages
        val again = TutorialStepper(store)
        StartTutorialViewModel(again).startTutorial()
        assertEquals(TutorialInProgress, again.state.value)
    }
}

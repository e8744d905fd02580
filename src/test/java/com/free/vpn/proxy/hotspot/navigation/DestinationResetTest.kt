/*
 * Launches MainActivity under Robolectric, puts a tutorial step into its view model's state, then
 * navigates and checks that the destination change cleared the step. Each idle of the main looper
 * lets posted state updates and navigation callbacks run before the next assertion reads
 * viewState.
 */
package com.free.vpn.proxy.hotspot.navigation

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.AccentInfo
import com.free.vpn.proxy.hotspot.ContentAlignment
import com.free.vpn.proxy.hotspot.LocalizedText
import com.free.vpn.proxy.hotspot.PopupAlignment
import com.free.vpn.proxy.hotspot.QuizTutorialParams
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** MainActivity's destination listener: leaving a screen closes the tutorial step shown over it. */
@RunWith(RobolectricTestRunner::class)
class DestinationResetTest {
    @Test
    fun navigatingClosesTheTutorialStep() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A minimal step: a label, a 1×1 bitmap accent at the origin, a bottom popup and centred
        // content, with the other fields null.
        val step = QuizTutorialParams(
            null, LocalizedText("Tap here"), AccentInfo(Point(0, 0), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)),
            null, null, null, null, PopupAlignment.Bottom, ContentAlignment.Center, null, View.TEXT_ALIGNMENT_CENTER,
        )
        // updateState copies the current state with the step set. The assertion after it proves
        // the step was present, so the later null comes from navigating.
        activity.vm.updateState { copy(tutorialStep = step) }
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.vm.viewState.value.tutorialStep)

        // Moving to another destination fires the activity's destination listener, which the test
        // expects to clear the step.
        activity.navController.navigate(ActionOnlyNavDirections(R.id.toPreoffer))
        ShadowLooper.idleMainLooper()
        assertNull(activity.vm.viewState.value.tutorialStep)
    }
}

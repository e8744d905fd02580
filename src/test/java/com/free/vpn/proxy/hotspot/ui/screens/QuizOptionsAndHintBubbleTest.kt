/*
 * Robolectric tests that drive MainActivity as a user would, on a tall h1000dp screen. openQuiz
 * goes from the drawer's gift button through the quiz dialog and its tutorial overlay to the
 * GiftQuizFragment. tap and selected then click and read rows of that fragment's options list.
 * After every click, idle advances the main looper's clock so that navigation and delayed work run
 * before the next assertion. A second test times how long the VPN screen's connected hint bubble
 * stays visible.
 */
package com.free.vpn.proxy.hotspot.ui.screens

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.UserActionEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizDialog
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import com.ig.analytics.sdk.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The gift quiz's options (OptionClickReference) and leaving it (GiftQuizLambda); the VPN screen's hint bubble (HideBubbleTask). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class QuizOptionsAndHintBubbleTest {
    /**
     * Advances the main looper's virtual clock by ms, running every task that falls due; it does
     * not wait in real time.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Reads the screen the NavHostFragment is showing now, so a cast after a navigation sees the
     * new fragment.
     */
    private fun MainActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun openQuiz(activity: MainActivity): GiftQuizFragment {
        activity.vb.drawerContent.btnClaimGift.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("GiftQuizDialog") as GiftQuizDialog
        dialog.binding.btnClaimGift.performClick()
        idle()
        dialog.binding.tutorialOverlay.nextButton.performClick()
        // Allows up to 50 rounds of one virtual second each for the quiz to appear, and stops at
        // the first round where it does.
        for (i in 0 until 50) {
            idle()
            if (activity.current() is GiftQuizFragment) break
        }
        // If the quiz never appeared, this cast throws and the test fails here.
        return activity.current() as GiftQuizFragment
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * throws when a row is off screen.
     */
    private fun GiftQuizFragment.tap(vararg rows: Int) = rows.forEach {
        binding.options.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        idle()
    }

    /**
     * A row counts as chosen when its itemView is in the selected state.
     */
    private fun GiftQuizFragment.selected(): List<Int> = binding.options.let { list: RecyclerView ->
        (0 until list.adapter!!.itemCount).filter { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected }
    }

    @Test
    fun optionsSelectUnselectAndOtherThenLeavingResetsTheQuiz() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var quiz = openQuiz(activity)
        assertEquals(StepId.MainPurpose, quiz.quizStepId)
        // Taps rows 1, 3, then 1 again: on this multi-answer step the second tap on row 1
        // unselects it, which leaves only row 3.
        quiz.tap(1, 3, 1) // several answers: Privacy and Gaming, then Privacy off
        assertEquals(listOf(3), quiz.selected())
        quiz.tap(6) // "Other" asks for text, and hides it again when unselected
        assertEquals(View.VISIBLE, quiz.binding.input.visibility)
        quiz.tap(6)
        assertEquals(View.GONE, quiz.binding.input.visibility)
        quiz.binding.btnContinue.performClick()
        idle()

        // Continue moves to a new fragment, so the reference is fetched again.
        quiz = activity.current() as GiftQuizFragment
        assertEquals(StepId.UseFrequency, quiz.quizStepId)
        // Taps rows 0 then 1: on this single-answer step, tapping row 1 replaces row 0.
        quiz.tap(0, 1) // one answer: Weekly replaces Daily, a second tap clears it
        assertEquals(listOf(1), quiz.selected())
        quiz.tap(1)
        assertEquals(emptyList<Int>(), quiz.selected())

        activity.findViewById<View>(R.id.btnNav).performClick()
        idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
        // Tracker.trackedEvents keeps events across calls, so the code searches the whole list
        // rather than taking the last event.
        val actions = Tracker.trackedEvents.filterIsInstance<UserActionEvent>().map { it.userAction }
        assertTrue(QuizAction.Exit(StepId.UseFrequency) in actions)

        // The quiz is opened again through the full drawer and dialog route.
        quiz = openQuiz(activity) // coming back starts again at the first question, nothing chosen
        assertEquals(StepId.MainPurpose, quiz.quizStepId)
        assertEquals(emptyList<Int>(), quiz.selected())
    }

    @Test
    fun connectedHintBubbleHidesAfterThreeSeconds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (activity.current() as VpnFragment).showConnectedPopUp()
        val bubble = activity.findViewById<OrangeStateView>(R.id.state_view_id)
        // After one virtual second, the bubble is still fully opaque.
        idle(1000)
        assertEquals(1f, bubble.bubbleAlpha)
        // After three more seconds (four in all), its alpha has reached 0.
        idle(3000)
        assertEquals(0f, bubble.bubbleAlpha)
    }
}

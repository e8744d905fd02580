/*
 * Drives MainActivity through the gift flow. The drawer's claim button opens GiftQuizDialog, the
 * dialog's claim shows its tutorial overlay, and the overlay's next button navigates to
 * giftQuizFragment at StepId.MainPurpose. idle advances the main looper between clicks so posted
 * and delayed UI work runs. Finally the test checks that the dialog is gone and that Tracker
 * recorded the three QuizAction clicks in order, with no exit click.
 */
package com.free.vpn.proxy.hotspot.billing

import android.os.Looper
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.UserActionEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizDialog
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragmentArgs
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import com.ig.analytics.sdk.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The drawer's gift entry opens the gift dialog; claiming shows its tutorial, whose continue starts the quiz at its first step. */
@RunWith(RobolectricTestRunner::class)
class GiftQuizDialogTest {
    /**
     * idleFor runs the main-looper tasks that fall due within the next second of simulated time,
     * so delayed work posted by a click finishes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun claimingTheGiftStartsTheQuiz() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.vb.drawerContent.btnClaimGift.performClick()
        idle()
        // The dialog is found by its tag. The cast fails if the drawer click did not show it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("GiftQuizDialog") as GiftQuizDialog

        dialog.binding.btnClaimGift.performClick()
        idle()
        val overlay = dialog.binding.tutorialOverlay
        // The overlay must be visible before its next button is clicked.
        assertEquals(View.VISIBLE, overlay.root.visibility)
        overlay.nextButton.performClick()
        // The move to the quiz screen is polled: up to 50 rounds, each idling the looper and then
        // sleeping 20 ms of real time. The loop leaves early once the destination is
        // giftQuizFragment, and the assertion below fails if it never arrives.
        for (i in 0 until 50) {
            idle()
            if (activity.navController.currentDestination?.id == R.id.giftQuizFragment) break
            Thread.sleep(20)
        }
        idle()

        assertEquals(R.id.giftQuizFragment, activity.navController.currentDestination!!.id)
        // The step is read from the back stack entry's arguments, so this checks the argument that
        // navigation passed.
        assertEquals(StepId.MainPurpose, GiftQuizFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).stepId)
        // The dialog's tag no longer resolves, so moving on removed it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("GiftQuizDialog"))
        // The userAction of each UserActionEvent, in the order they were recorded.
        val actions = Tracker.trackedEvents.filterIsInstance<UserActionEvent>().map { it.userAction }
        // Filtering to the three actions and taking the last three ignores other actions and any
        // earlier entries in trackedEvents. Only the order of the three clicks in this test is
        // compared.
        assertEquals(listOf(QuizAction.GiftMenuClick, QuizAction.GiftDialogClaimClick, QuizAction.GiftDialogTutorYesClick),
            actions.filter { it == QuizAction.GiftMenuClick || it == QuizAction.GiftDialogClaimClick || it == QuizAction.GiftDialogTutorYesClick }.takeLast(3))
        // the dialog closed by moving on, not by the user
        assertTrue(QuizAction.GiftDialogExitClick !in actions)
    }
}

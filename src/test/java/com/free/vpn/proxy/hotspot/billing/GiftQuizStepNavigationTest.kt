/*
 * Checks that GiftQuizFragment moves from StepId.MainPurpose to StepId.UseFrequency once an answer
 * is picked and continued. The test fetches the app's QuizViewModel from the generated
 * AppComponent and advances it one step. It then navigates with QuizStepDirection, so the screen
 * and the view model start on the same step. Next it clicks the first option row and the continue
 * button, idling the main looper after each click, and reads the next step from the back stack
 * entry's arguments.
 */
package com.free.vpn.proxy.hotspot.billing

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.QuizStepDirection
import com.free.vpn.proxy.hotspot.QuizViewModel
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragmentArgs
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gift quiz screen moves on to the next step's screen once a step's answer is accepted. */
@RunWith(RobolectricTestRunner::class)
class GiftQuizStepNavigationTest {
    @Test
    fun acceptedAnswerOpensTheNextStep() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets MainActivity finish its start-up work before the quiz state is changed.
        ShadowLooper.idleMainLooper()
        val app = ApplicationProvider.getApplicationContext<PandaApp>()
        // The view model is fetched from the app's own AppComponent, not built here, so it is the
        // instance that the quiz screen uses.
        val quiz = (app.generatedComponent() as AppComponent).quizController.get() as QuizViewModel
        // A single advanceStep moves a fresh view model to MainPurpose, the step that the
        // navigation on the next line opens.
        quiz.advanceStep()
        activity.navController.navigate(QuizStepDirection(StepId.MainPurpose))
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // The nav host's primary navigation fragment is the screen at the current destination. The
        // cast fails if navigation led elsewhere.
        val fragment = host.childFragmentManager.primaryNavigationFragment as GiftQuizFragment
        // !! fails the test if the option list has not bound a view holder at position 0.
        fragment.binding.options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        fragment.requireView().findViewById<View>(R.id.btn_continue).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.giftQuizFragment, activity.navController.currentDestination!!.id)
        assertEquals(StepId.UseFrequency, GiftQuizFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).stepId)
    }
}

/*
 * Drives MainActivity under Robolectric to three screens of its navigation graph and checks what
 * each does. The share screen hides its code and opens ShareCodeDialog, and that dialog is not
 * restored after the activity is recreated but can be opened again. The RC-pay screen shows the
 * order's amount and then starts a VIEW intent for its pay link. Every navigation or click is
 * followed by idling the main looper, so posted fragment transactions and UI work have run before
 * the assertions.
 */
package com.free.vpn.proxy.hotspot.ui.screens

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.OpenRcPayDirections
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.components.dialog.ShareCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Screens of MainActivity's graph, opened from the launcher screen as the app opens them, doing their job. */
@RunWith(RobolectricTestRunner::class)
class InBuildScreensTest {
    /**
     * Sets up a fresh activity, navigates, and asserts arrival. When actionId names an action of
     * the graph, the expected destination is that action's destinationId; otherwise actionId
     * itself is compared with the current destination.
     */
    private fun open(directions: NavDirections): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.navController.navigate(directions)
        ShadowLooper.idleMainLooper()
        assertEquals(directions.actionId.let { activity.navController.graph.getAction(it)?.destinationId ?: it },
            activity.navController.currentDestination!!.id)
        return activity
    }

    /**
     * Wraps a bare destination id as NavDirections with an empty argument Bundle, so it goes
     * through the same navigate-and-check path as a generated direction.
     */
    private fun open(destination: Int) = open(object : NavDirections {
        override val actionId = destination
        override val arguments = android.os.Bundle()
    })

    /**
     * The visible screen is the primary navigation fragment inside the fragment in
     * R.id.fragment_container. Each !! fails the test at once if either is missing.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun shareScreenHidesTheCodeWithoutAnAccountAndSharesThroughItsDialog() {
        // No account is stored in this test, so the code section and its copy button are expected
        // to be GONE.
        val activity = open(R.id.shareFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.section3_text).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.copy).visibility)
        activity.findViewById<View>(R.id.btn_share_now).performClick()
        ShadowLooper.idleMainLooper()
        // The dialog is looked up under the tag "ShareCodeDialog" in the screen's child fragment
        // manager. The safe cast turns a fragment of the wrong type into null, which fails the
        // assertion.
        assertNotNull(activity.screen().childFragmentManager.findFragmentByTag("ShareCodeDialog") as? ShareCodeDialog)
    }

    @Test
    fun shareDialogOpenWhileTheScreenIsRecreatedClosesAndOpensAgain() {
        // The controller is kept, rather than just the activity, so that recreate() can rebuild
        // the activity the way a configuration change does.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        controller.get().navController.navigate(R.id.shareFragment)
        ShadowLooper.idleMainLooper()
        controller.get().findViewById<View>(R.id.btn_share_now).performClick()
        ShadowLooper.idleMainLooper()
        controller.recreate() // a rotation
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        // The screen is read from the recreated activity. The dialog shown before recreation must
        // be gone, and a fresh tap must show it again.
        assertNull(activity.screen().childFragmentManager.findFragmentByTag("ShareCodeDialog"))
        activity.findViewById<View>(R.id.btn_share_now).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.screen().childFragmentManager.findFragmentByTag("ShareCodeDialog") as? ShareCodeDialog)
    }

    @Test
    fun rcPayScreenShowsTheAmountAndOpensThePayPage() {
        // The order JSON carries originalAmount 9.99, which the price view must show as the text
        // "9.99".
        val activity = open(OpenRcPayDirections(payUrl = "https://pay.example/rc/1", order = "{\"originalAmount\":9.99}", processing = "{}"))
        assertEquals("9.99", activity.findViewById<TextView>(R.id.price).text.toString())
        // launchWhenStarted's dispatcher has no delay of its own: the two seconds pass on the coroutines' clock, in real time
        Thread.sleep(2500)
        ShadowLooper.idleMainLooper()
        // nextStartedActivity returns the next intent the application started. It must be a VIEW
        // intent whose data is the payUrl passed above.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://pay.example/rc/1"), opened.data)
    }
}

/*
 * Runs PreofferFragment inside MainActivity, reached through nav_main's toPreoffer action.
 * openPreoffer marks the splash as shown, builds the activity, navigates, and returns the activity
 * together with the fragment found at the nav host. The first test starts a discount, checks the
 * timer text, and then follows Grab to the paywall, where it checks the discount header and the
 * contrast of "Log in" on both tabs in a native drawing of the window. The second test checks that
 * the first close offers GrabDiscountDialog and the second leaves to mainFragment.
 */
package com.free.vpn.proxy.hotspot.billing

import com.free.vpn.proxy.hotspot.ConfigStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.support.shown
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountStoreRecord
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment
import java.util.concurrent.TimeUnit
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragmentArgs
import com.free.vpn.proxy.hotspot.ui.components.dialog.GrabDiscountDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The pre-offer screen as MainActivity opens it (nav_main's toPreoffer). */
@RunWith(RobolectricTestRunner::class)
class PreofferFragmentTest {
    private fun openPreoffer(): Pair<MainActivity, PreofferFragment> {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the activity's start-up and first navigation settle before navigating again.
        ShadowLooper.idleMainLooper()
        activity.navController.navigate(ActionOnlyNavDirections(R.id.toPreoffer))
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // The primary navigation fragment of the host's child manager is the screen at the current
        // destination. The cast fails if toPreoffer led elsewhere.
        return activity to host.childFragmentManager.primaryNavigationFragment as PreofferFragment
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun grabOfferOpensSubscriptionsFromPreoffer() {
        // The store is fetched from the app's AppComponent, and the discount record is written
        // before the activity is built.
        val store = (ApplicationProvider.getApplicationContext<PandaApp>().generatedComponent() as AppComponent).settingsStore.get() as SettingsStore
        store.discountStartRecord = DiscountStoreRecord(System.currentTimeMillis(), DiscountType.SBS_EXPIRED)   // the discount runs
        val (activity, fragment) = openPreoffer()
        // the offer's timer reads as the paywall header shows it, after its label
        assertTrue(Regex("\\d\\d:\\d\\d:\\d\\d").matches(fragment.requireView().findViewById<TextView>(R.id.discount_timer).text))
        assertEquals(activity.getString(R.string.discount_expire_in), fragment.requireView().findViewById<TextView>(R.id.discount_expire_in).text.toString())
        fragment.requireView().findViewById<View>(R.id.btn_grab_offer).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        val args = SubscriptionsFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!)
        // launchSrc tells the paywall it was opened from the pre-offer.
        assertEquals(SbsScreenLaunchOrigin.Preoffer, args.launchSrc)
        // the discounted paywall: its percent sign by the discount, and "Log in" reads at 4.5:1 at least on what is drawn under it, on either tab
        val paywall = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment as SubscriptionsFragment
        assertTrue(paywall.vb.discountHeader!!.percentLabel.isShown)
        assertEquals(activity.getString(R.string.percent_sign), paywall.vb.discountHeader!!.percentLabel.text.toString())
        // Each tab is clicked and the looper is run for one second of simulated time before
        // drawing, so the tab's change is laid out and drawn.
        for (tab in listOf(paywall.vb.generalTab, paywall.vb.vipTab)) {
            tab.root.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // 720 by 1520 pixels equals 360 by 760 dp at xhdpi's factor of 2, matching the test's
            // qualifiers, so the whole window fits in the bitmap.
            val shot = Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888).also { activity.window.decorView.draw(Canvas(it)) }
            // The pixel one step right and down from the button's top-left corner in window
            // coordinates is taken as what is drawn under its text.
            val at = IntArray(2).also { paywall.vb.btnLogIn.getLocationInWindow(it) }
            // calculateContrast gives the luminance contrast ratio between the text colour and the
            // sampled pixel. The ratio must be at least 4.5.
            assertTrue(ColorUtils.calculateContrast(paywall.vb.btnLogIn.currentTextColor, shot.getPixel(at[0] + 1, at[1] + 1)) >= 4.5)
        }
        // The VIP tab was clicked last, so the paywall ends on its VIP screen.
        assertTrue(paywall.isVipScreen())
    }

    @Test
    fun closeOffersTheDiscountOnceThenLeaves() {
        val (activity, fragment) = openPreoffer()
        // Reset so the first close is the one that offers the discount, whatever an earlier test
        // left stored.
        fragment.settingsStore.maxDiscountOfferDeclined = false
        fragment.requireView().findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails if the close showed no GrabDiscountDialog or showed more than one.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<GrabDiscountDialog>().single()
        // its title shows within its window, its subtitle has words
        val title = dialog.requireView().findViewById<TextView>(R.id.title)
        assertTrue(title.shown())
        assertEquals(activity.getString(R.string.grab_discount_subtitle), dialog.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
        // Showing the dialog already marks the offer as declined, before any choice is made in it.
        assertTrue(fragment.settingsStore.maxDiscountOfferDeclined)

        // The second close, with the offer already declined, leaves for mainFragment instead of
        // offering the discount again.
        fragment.requireView().findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
    }
}

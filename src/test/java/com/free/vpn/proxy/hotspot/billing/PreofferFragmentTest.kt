package com.free.vpn.proxy.hotspot.billing

import com.free.vpn.proxy.hotspot.ConfigStore
import android.view.View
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
import org.robolectric.shadows.ShadowLooper

/** The pre-offer screen as MainActivity opens it (nav_main's toPreoffer). */
@RunWith(RobolectricTestRunner::class)
class PreofferFragmentTest {
    private fun openPreoffer(): Pair<MainActivity, PreofferFragment> {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.navController.navigate(ActionOnlyNavDirections(R.id.toPreoffer))
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return activity to host.childFragmentManager.primaryNavigationFragment as PreofferFragment
    }

    @Test
    fun grabOfferOpensSubscriptionsFromPreoffer() {
        val (activity, fragment) = openPreoffer()
        // the offer's timer reads as the paywall header shows it
        assertTrue(Regex("\\d\\d:\\d\\d:\\d\\d").matches(fragment.requireView().findViewById<TextView>(R.id.discount_timer).text))
        fragment.requireView().findViewById<View>(R.id.btn_grab_offer).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        val args = SubscriptionsFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(SbsScreenLaunchOrigin.Preoffer, args.launchSrc)
    }

    @Test
    fun closeOffersTheDiscountOnceThenLeaves() {
        val (activity, fragment) = openPreoffer()
        fragment.settingsStore.maxDiscountOfferDeclined = false
        fragment.requireView().findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.childFragmentManager.fragments.any { it is GrabDiscountDialog })
        assertTrue(fragment.settingsStore.maxDiscountOfferDeclined)

        fragment.requireView().findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
    }
}

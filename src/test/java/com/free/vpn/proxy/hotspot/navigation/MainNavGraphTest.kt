/*
 * Inflates the main navigation graph into a bare NavHostController whose fragment navigator only
 * records destinations. It then follows the generated directions and reads back each destination's
 * id or class name and its arguments. Directions carry their arguments in a bundle, which each
 * screen's generated Args class parses. The last action returns to the start screen, and the back
 * stack size shows that the earlier screens were popped.
 */
package com.free.vpn.proxy.hotspot.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.OpenShowQrDirections
import com.free.vpn.proxy.hotspot.OpenSubscriptionsDirections
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragmentArgs
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity's graph: the app's directions reach their screens with the arguments those screens read. */
@RunWith(RobolectricTestRunner::class)
class MainNavGraphTest {
    /** Records destinations instead of showing fragments. */
    @Navigator.Name("fragment")
    private class RecordingNavigator : Navigator<FragmentNavigator.Destination>() {
        /**
         * Only createDestination is overridden, so navigating creates no fragment and just records
         * the destination.
         */
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun directionsReachTheirScreensWithTheirArguments() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // Registered under the name fragment before setGraph, so the graph's fragment destinations
        // resolve to this navigator.
        nav.navigatorProvider.addNavigator(RecordingNavigator())
        nav.setGraph(R.xml.nav_main)
        // The graph's start destination.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)

        // The launch origin comes first, then five flags; only the first flag is true, and the
        // assertions read it as selectVipTabFirst.
        nav.navigate(OpenSubscriptionsDirections(SbsScreenLaunchOrigin.Servers, true, false, false, false, false))
        val sbs = SubscriptionsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(R.id.subscriptionFragment, nav.currentDestination!!.id)
        assertEquals(SbsScreenLaunchOrigin.Servers, sbs.launchSrc)
        assertEquals(true, sbs.selectVipTabFirst)

        // its action id is a number in the code (pinned in public.xml)
        nav.navigate(OpenShowQrDirections("https://pay.local/qr", "order", "processing"))
        // The QR screen is matched by its class name rather than by an id.
        assertEquals("com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment",
            (nav.currentDestination as FragmentNavigator.Destination).className)
        assertEquals("https://pay.local/qr", ShowQrFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).qrLink)

        nav.navigate(ActionOnlyNavDirections(R.id.goToMain))
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        // Two entries after goToMain, so the subscription and QR screens were taken off rather
        // than kept beneath main.
        assertEquals(2, nav.currentBackStack.value.size)
    }
}

/*
 * Starts MainActivity under Robolectric and checks the drawer's entries as the stored account
 * changes, then taps three menu entries and checks where each navigates. Accounts are saved
 * straight into the activity's settings repository. The test then pumps the main looper with short
 * real sleeps, so the account update reaches the views before the asserts run.
 */
package com.free.vpn.proxy.hotspot.ui.main

import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.free.vpn.proxy.hotspot.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The drawer's entries follow the account (DrawerNavigationPresenter collecting it through AccountChangeHandler). */
@RunWith(RobolectricTestRunner::class)
class DrawerButtonsTest {
    @Test
    fun buttonsFollowGuestLoggedInAndSubscription() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = activity.settings as AccountRepository2
        val drawer = activity.vb.drawerContent
        // Saves an account with the given e-mail and subscription, then idles the looper twenty
        // times with 10 ms sleeps, about 200 ms of real time, for the update to reach the drawer.
        fun account(email: String, subscription: Subscription?) {
            settings.saveAccount(Account(ArrayList(), subscription, "t", "l", "p").apply { user = User().also { it.email = email } })
            repeat(20) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        }
        ShadowLooper.idleMainLooper()
        // no account: the log-in label, buy entry, no share without an active subscription
        assertEquals("Log in", drawer.btnAccount.text.toString())
        assertTrue(drawer.btnBuySubscription.isVisible)
        assertFalse(drawer.btnShare.isVisible)

        // a guest (an account without e-mail or phone): delete-account label, no buy entry
        account("", null)
        assertEquals("Delete account", drawer.btnAccount.text.toString())
        assertFalse(drawer.btnBuySubscription.isVisible)
        assertFalse(drawer.btnShare.isVisible)

        // signed in by e-mail with an active subscription: buy and share entries show
        account("a@b.c", Subscription.default())
        // The label stays the same as for the guest; only the buy and share entries change.
        assertEquals("Delete account", drawer.btnAccount.text.toString())
        assertTrue(drawer.btnBuySubscription.isVisible)
        assertTrue(drawer.btnShare.isVisible)
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.vb.drawerContent
        // Each pair is a button and the destination id it must reach. All three clicks run on one
        // activity in sequence, so each one starts from the screen the previous one left.
        for ((button, screen) in listOf(drawer.btnFaq to R.id.faqFragment, drawer.btnOtherInstall to R.id.otherPlatformsFragment,
                drawer.btnTutorial to R.id.startTutorialFragment)) {
            button.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(screen, activity.navController.currentDestination!!.id)
        }
    }
}

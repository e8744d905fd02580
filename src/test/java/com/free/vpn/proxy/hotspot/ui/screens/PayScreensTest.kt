/*
 * Opens pay, trial and done destinations of MainActivity's graph under Robolectric and checks what
 * each shows and where its buttons lead. open() marks the splash as shown, builds the activity,
 * navigates and idles. It does not check arrival itself, so each test reads the current
 * destination through `at` where it matters. tap finds a view in the current screen and clicks it,
 * then idles, so any navigation or fragment result has landed before the next assertion. The last
 * test moves a SeekBar through reflection, so its listener sees the move as a user's.
 */
package com.free.vpn.proxy.hotspot.ui.screens

import com.free.vpn.proxy.hotspot.ConfigStore
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.free.vpn.proxy.hotspot.LockObject
import com.free.vpn.proxy.hotspot.OpenShowQrDirections
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.qrpay.QrTutorialFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragmentArgs
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Pay, trial and done screens of MainActivity's graph, opened from the launcher screen as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    private fun open(destination: Int, args: Bundle? = null): MainActivity {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.navController.navigate(destination, args)
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun MainActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.tap(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The id of the destination currently on top of the nav controller.
     */
    private val MainActivity.at get() = navController.currentDestination!!.id

    @Test
    fun showQrRendersTheLinkAsQrShowsTheOrdersMethodAndCopiesTheLink() {
        val link = "weixin://wxpay/bizpayurl?pr=local1"
        // The screen is opened by the action id with OpenShowQrDirections' arguments. The order's
        // payMethod "wechat" must give the WeChat scan title.
        val activity = open(R.id.openShowQr, OpenShowQrDirections(link, "{\"payMethod\":\"wechat\",\"orderRef\":\"o1\"}", "{}").arguments)
        val screen = activity.screen() as ShowQrFragment
        assertEquals(activity.getString(R.string.wechat_scan_qr_code), screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        // the QR is drawn from the link itself (a data: URI), off the main thread
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the looper each round so the result posted from the
        // background work is delivered.
        while (screen.qrBitmap == null && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        // The reference bitmap is made from the same link with LockObject.encodeBitmap, and the
        // screen's bitmap must match it in width and pixels.
        val expected = LockObject.encodeBitmap(link)
        assertNotNull(screen.qrBitmap)
        assertEquals(expected.width, screen.qrBitmap!!.width)
        // The screen's bitmap is first copied into the reference's config, because Bitmap.sameAs
        // compares config as well as dimensions and pixels.
        assertTrue(expected.sameAs(screen.qrBitmap!!.copy(expected.config!!, false)))

        activity.tap(R.id.btn_copy)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copy button must put the unchanged link on the clipboard as the clip's URI.
        assertEquals(link, clip.getItemAt(0).uri.toString())
    }

    @Test
    fun qrTutorialButtonAsksForTheQrAndGoesBack() {
        val activity = open(R.id.openQrTutorial)
        assertTrue(activity.screen() is QrTutorialFragment)
        var showQr = false
        // The listener is registered on the screen's parent fragment manager under
        // "qr_tutorial_result_key", with the activity as lifecycle owner. It records the
        // SHOW_QR_PARAM flag from the result.
        activity.screen().parentFragmentManager.setFragmentResultListener("qr_tutorial_result_key", activity) { _, b ->
            showQr = b.getBoolean(QrTutorialFragment.SHOW_QR_PARAM)
        }
        activity.tap(R.id.btn_show_qr)
        assertTrue(showQr)
        // Besides sending the result, the button must pop back to mainFragment.
        assertEquals(R.id.mainFragment, activity.at)
    }

    @Test
    fun doneScreenNamesTheChangeAndLeadsBackToTheAccount() {
        // LaunchMode.CHANGE_PASSWORD, passed through DoneFragmentArgs, must name the change in
        // title1 as action_change_password.
        val activity = open(R.id.doneFragment, DoneFragmentArgs(LaunchMode.CHANGE_PASSWORD).toBundle())
        assertEquals(activity.getString(R.string.action_change_password),
            activity.screen().requireView().findViewById<TextView>(R.id.title1).text.toString())
        activity.tap(R.id.go_back)
        assertEquals(R.id.profileFragment, activity.at)
    }

    @Test
    fun trialScreenConnectLeadsToTheMainScreen() {
        val activity = open(R.id.openSplashTrial)
        assertEquals(R.id.trialFragment, activity.at)
        activity.tap(R.id.connectButton)
        assertEquals(R.id.mainFragment, activity.at)
        // Exactly one mainFragment entry may be on the back stack, so connecting must not push a
        // second copy of the main screen.
        assertEquals(1, activity.navController.currentBackStack.value.count { it.destination.id == R.id.mainFragment })
    }

    @Test
    fun gptSubscribeWithoutAccountAsksToSignInAndHidesTheFreePath() {
        val activity = open(R.id.toChatGptSubscribe)
        val view = activity.screen().requireView()
        assertEquals(activity.getString(R.string.chat_gpt_subscribe_banner_sign_in),
            view.findViewById<TextView>(R.id.subscribe_now_button).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.continue_with_trial_button).visibility) // unpaid: no trial
        activity.tap(R.id.subscribe_now_button)
        // Without an account, the subscribe button leads to loginFragment.
        assertEquals(R.id.loginFragment, activity.at)
    }

    @Test
    fun buyCoinsPricesTheChosenCoins() {
        val activity = open(R.id.action_wheelFragment_to_billingFragment)
        val screen = activity.screen() as BuyCoinsFragment
        val price = screen.requireView().findViewById<TextView>(R.id.currentPrice)
        // The default selection is 5 coins priced with "10.0" in the text, and moving to 7 coins
        // gives "14.0". Both work out to 2.0 per coin.
        assertEquals(5, screen.selectedCoins)
        assertTrue(price.text.toString(), price.text.contains("10.0"))

        val slider = screen.requireView().findViewById<SeekBar>(R.id.coinsSlider)
        shadowOfSeekBarMoveTo(slider, 7)
        ShadowLooper.idleMainLooper()
        assertEquals(7, screen.selectedCoins)
        assertTrue(price.text.toString(), price.text.contains("14.0"))
        // The old price must be gone, not merely joined by the new one.
        assertFalse(price.text.contains("10.0"))
    }

    /** A user's drag: the listener hears fromUser = true, as SeekBar's touch handling reports it. */
    private fun shadowOfSeekBarMoveTo(slider: SeekBar, value: Int) {
        // Calls ProgressBar's hidden setProgressInternal with true for fromUser and false for the
        // last flag. Plain setProgress reports fromUser as false, so the listener would not treat
        // it as a drag.
        val set = android.widget.ProgressBar::class.java.getDeclaredMethod("setProgressInternal",
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        set.isAccessible = true
        set.invoke(slider, value, true, false)
    }
}

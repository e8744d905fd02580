/*
 * Launches MainActivity under Robolectric with native graphics, so views measure, lay out and draw
 * as on a device. It checks where the toolbar, VPN button, drawer and support sheet land, what the
 * toolbar icons open, how the tutorial steps through its pages, and what start-up stores from the
 * domain sync and a deep link. Tests change ConfigStore preferences directly. The @After method
 * puts back English and the shown splash, so the next test starts as a returning user.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AppLanguage
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.User
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialItemConfig
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.support.tapAtCentre
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import zendesk.support.request.RequestActivity

/** MainActivity's first screen as drawn, its toolbar icons, the tutorial (first launch and the drawer's entry), the start-up domain syncs and deep links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()

    @After
    fun returningUserInEnglish() {
        // Runs after every test, whatever that test changed, because the preferences outlive it.
        ConfigStore.setLocale(AppLanguage)
        ConfigStore.setSplashShowed()
    }

    private fun launch(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * True only when part of the view is visible, that part has height, and its bottom lies within
     * the decor view; clipped, empty or below-window views fail.
     */
    private fun onScreen(activity: Activity, view: View): Boolean {
        val r = Rect()
        return view.getGlobalVisibleRect(r) && r.height() > 0 && r.bottom <= activity.window.decorView.height
    }

    /**
     * Starts the tutorial from its start screen and taps through its pages: each page's button, "+drawer" while the drawer is open.
     * The view each page points at (the accent cut out of the dimming) lies within the window, under the drawer only as one of its entries.
     */
    private fun walkTutorial(activity: MainActivity): List<String> {
        activity.findViewById<View>(R.id.btn_start_tutorial).performClick()
        ShadowLooper.idleMainLooper()
        val overlay = activity.vb.tutorialOverlay
        val seen = mutableListOf<String>()
        // Stops when the overlay hides or after five pages, so a tutorial that never ends cannot
        // loop forever.
        while (overlay.root.visibility == View.VISIBLE && seen.size < 5) {
            seen += overlay.nextButton.text.toString() + (if (activity.drawerLayout!!.isDrawerOpen(GravityCompat.START)) "+drawer" else "")
            // The step's accent gives a top-left point and a mask size. The rectangle built from
            // them must be wider than 1 px and lie inside the window.
            val (at, mask) = activity.vm.viewState.value.tutorialStep!!.accent
            val accent = Rect(at.x, at.y, at.x + mask.width, at.y + mask.height)
            val drawer = Rect().also { if (!activity.vb.drawerContent.root.getGlobalVisibleRect(it)) it.setEmpty() }
            assertTrue(accent.width() > 1 && Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height).contains(accent))
            // Rect.intersects with an empty drawer rect is false, so any accent passes while the
            // drawer is shut. While the drawer is open, the accent must lie wholly inside it or
            // wholly outside it.
            assertTrue(!Rect.intersects(drawer, accent) || drawer.contains(accent))
            tapAtCentre(activity, overlay.nextButton) // as a finger does: Skip lies elsewhere
            ShadowLooper.idleMainLooper()
        }
        return seen
    }

    /**
     * Three pages give the walk Next, Next+drawer, Finish+drawer: the last page's button shows the
     * finish text instead of its own, and the drawer is open from the second page on.
     */
    private fun MainActivity.setTutorialPages() {
        settingsStore.tutorialConfig = TutorialConfig("Finish", "完成", listOf(
            TutorialItemConfig("menu", "Next", description = "The menu"),
            TutorialItemConfig("main", "Next", description = "The main screen"),
            TutorialItemConfig("faq", "Next", description = "Answers")))
    }

    @Test
    fun firstScreenShowsToolbarVpnScreenAndLabelledDrawerAndDialogs() {
        ConfigStore.setSplashShowed()
        val activity = launch()
        val decor = activity.window.decorView
        // Draws the whole window into a bitmap, so drawing code runs; an exception while drawing
        // fails the test.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        val toolbar = activity.vb.toolbarLayout
        // The toolbar must be no taller than 64 dp, converted to pixels through the density.
        assertTrue(toolbar.root.height <= 64 * activity.resources.displayMetrics.density)
        assertTrue(onScreen(activity, toolbar.btnNav) && onScreen(activity, toolbar.btnSupportMenu))
        assertTrue(onScreen(activity, activity.findViewById(R.id.btnVpnAction)))

        // the drawer: on a background, labelled entries, none that nothing handles
        activity.drawerLayout!!.openDrawer(GravityCompat.START, false)
        ShadowLooper.idleMainLooper()
        val drawer = activity.vb.drawerContent
        assertTrue(drawer.root.background != null)
        // The ads, discount promo and upgrade entries stay gone.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(drawer.btnAdsButton, drawer.btnDiscountPromo, drawer.btnUpgradeVip).map { it.visibility })
        for (entry in listOf(drawer.btnMain, drawer.btnFaq, drawer.txtBuySubscription)) assertTrue(onScreen(activity, entry) && (entry as TextView).text.isNotBlank())
        // the e-mail, Telegram and X links show below the entries
        assertTrue(drawer.supportLinks.root.height > activity.resources.displayMetrics.density && onScreen(activity, drawer.supportLinks.icTwitter))
        drawer.btnMain.performClick()

        // the support sheet, expanded from its header, hides the screen below it
        val sheet = activity.supportPanelFragment!!
        sheet.vb.supportMenu.root.performClick()
        ShadowLooper.idleMainLooper()
        // The header click expanded the sheet; the overlay tap below must collapse it again.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.requireView()).state)
        assertTrue(sheet.requireView().background != null)
        // under the toolbar, its rows within the screen; a tap on the overlay above it collapses it
        assertTrue(sheet.requireView().top >= toolbar.root.bottom && onScreen(activity, sheet.vb.btnStartChat) && activity.vb.bottomSheetOverlay.isShown)
        activity.vb.bottomSheetOverlay.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet.requireView()).state)

        // the support sheet's e-mail entry asks with its own title
        activity.supportPanelFragment!!.requireView().findViewById<View>(R.id.btnChatIssueEmail).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = activity.supportFragmentManager.findFragmentByTag("SupportConfirmDialog")!!
        assertEquals("Write to support by e-mail", confirm.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun toolbarIconsOpenTheirScreensAndLanguageRecreatesOnce() {
        ConfigStore.setSplashShowed()
        (app.appSettingRepository as AccountRepository2).saveAccount(Account(ArrayList(), null, "t", "l", "p").apply { user = User().also { it.email = "a@b.c" } })
        val activity = launch()
        val toolbar = activity.vb.toolbarLayout
        assertEquals(View.GONE, toolbar.btnHelp.visibility)
        toolbar.btnBuyPremium.performClick() // shown to a user with no active subscription
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        toolbar.btnSupportMenu.performClick()
        assertEquals(RequestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        toolbar.btnAcc.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.profileFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        // the language dialog: labelled choices; a choice recreates the screen once, in that language
        var created = 0
        var recreated: Activity? = null
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { created++; recreated = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        activity.vb.toolbarLayout.btnSelectLanguageTb.performClick()
        ShadowLooper.idleMainLooper()
        // The dialog lives in the child manager of the nav host's current fragment, two levels
        // below the activity's manager.
        val vpn = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val dialog = vpn.childFragmentManager.findFragmentByTag("LanguageSelectDialog")!!.requireView()
        assertEquals("中文", dialog.findViewById<TextView>(R.id.title_cn).text.toString())
        assertEquals("English", dialog.findViewById<TextView>(R.id.title_eng).text.toString())
        dialog.findViewById<View>(R.id.btn_cn).performClick()
        // Several idles let the recreation and the work it posts finish.
        repeat(5) { ShadowLooper.idleMainLooper() }
        assertEquals(1, created)
        assertEquals("常见问题", recreated!!.findViewById<TextView>(R.id.btnFaq).text.toString())
    }

    @Test
    fun firstLaunchOpensTheStartTutorialWhosePagesStepToFinish() {
        // Removing splash_showed makes this a first launch, which must open the start tutorial.
        ConfigStore.prefs.edit().remove("splash_showed").commit()
        val activity = launch()
        // The pages are set after launch; the tutorial reads them only when its start button is
        // tapped.
        activity.setTutorialPages()
        assertEquals(R.id.startTutorialFragment, activity.navController.currentDestination!!.id)
        assertEquals(listOf("Next", "Next+drawer", "Finish+drawer"), walkTutorial(activity))
        assertFalse(activity.drawerLayout!!.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerTutorialEntryWalksThePagesAgainForAReturningUser() {
        ConfigStore.setSplashShowed()
        val activity = launch()
        activity.setTutorialPages()
        // Runs twice, to show the drawer entry starts the tutorial again after it has finished.
        repeat(2) {
            activity.vb.drawerContent.btnTutorial.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.startTutorialFragment, activity.navController.currentDestination!!.id)
            assertEquals(listOf("Next", "Next+drawer", "Finish+drawer"), walkTutorial(activity))
        }
    }

    @Test
    fun startStoresTheDomainListsAndADeepLinkItsClickId() {
        val backend = SupportBackend()
        try {
            // An unreachable URL first and the backend second. The other two keys are removed, so
            // after the sync all three must hold only the backend's URL.
            ConfigStore.prefs.edit().putString("int_api_urls", "[\"http://127.0.0.1:1/\",\"${backend.base}\"]")
                .remove("acc_api_urls").remove("metric_api_url").commit()
            // Calls onCreate again, so the start-up sync runs with these preferences.
            app.onCreate()
            val stored = { listOf("int_api_urls", "acc_api_urls", "metric_api_url").map { ConfigStore.prefs.getString(it, null) } }
            // Polls for up to about 2 s for the sync to store all three lists.
            for (i in 0 until 100) if (stored().any { it != "[\"${backend.base}\"]" }) Thread.sleep(20)
            assertEquals(List(3) { "[\"${backend.base}\"]" }, stored())
        } finally {
            backend.stop()
            // Removes the keys, so later tests do not inherit the backend's URL.
            ConfigStore.prefs.edit().remove("int_api_urls").remove("acc_api_urls").remove("metric_api_url").commit()
        }

        // A view intent whose click_id and utm_term the launch must store in the settings
        // repository.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://open.example/s?click_id=c-42&utm_term=spring")))
        assertEquals("c-42", app.appSettingRepository.clickId)
        assertEquals("spring", app.appSettingRepository.getString("utm_term"))
    }
}

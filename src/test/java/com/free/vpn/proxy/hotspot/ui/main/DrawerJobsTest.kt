/*
 * Drives MainActivity under Robolectric through the jobs its drawer and start-up reach. Helpers
 * launch a fresh activity, pump the main looper until a condition holds, lay out lists that
 * nothing draws and sign in an account. Tests share ConfigStore's preferences and the app's
 * injected stores, so the settings test puts back what it changes. The GPT cases point the app at
 * a local SupportBackend or at an address that fails. The support cases add agent replies through
 * the Zendesk request provider and advance fake time so the periodic sync stores them.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.ChatGptMessageDao
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.QrType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SimpleZendeskCallback
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.User
import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.support.shown
import com.free.vpn.proxy.hotspot.support.tapAtCentre
import com.free.vpn.proxy.hotspot.ui.billing.dialog.NewSupportMessageDialog
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.EmailInfoDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.GptTrialEndedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.SupportQrInfoDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.ShareDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.request.RequestActivity
import java.util.concurrent.TimeUnit

/** Jobs reached from MainActivity's drawer and start: settings, support icons and replies, GPT chat, push intents, share dialog. */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {
    /**
     * The running app as PandaApp, used here for its package manager, clipboard and generated
     * component.
     */
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()

    /**
     * Each call creates, starts and resumes a new activity, then drains the main looper so work
     * posted at start-up has run before the test looks.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * Polls up to 150 times, idling the main looper and then sleeping 20 ms, so work finishing
     * elsewhere can post back. It returns as soon as done is true. After about 3 s it simply falls
     * through, and the assert that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 150) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The fragment the navigation host inside fragment_container is showing; the !! calls fail the
     * test if the host or its primary fragment is absent.
     */
    private val MainActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /** The list's rows, laid out (nothing draws in the host). */
    private fun MainActivity.rows(list: Int): List<View> = findViewById<RecyclerView>(list).run {
        // measure(0, 0) passes unspecified specs, and the fixed 1000 by 2000 layout gives the
        // RecyclerView room to create its rows, so childCount counts them.
        measure(0, 0); layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it) }
    }

    /** The drawer's ChatGPT button, then "continue with trial": the chat a trial user reaches. */
    private fun MainActivity.openChatAsTrial(): ChatGptFragment {
        vb.drawerContent.btnChatGpt.performClick()
        // Waits for navigation to settle on the subscribe-now screen before its trial button is
        // looked up by id.
        waitFor { navController.currentDestination!!.id == R.id.gptSubscribeNowFragment }
        findViewById<View>(R.id.continue_with_trial_button).performClick()
        waitFor { navController.currentDestination!!.id == R.id.gptChatFragment }
        return screen as ChatGptFragment
    }

    /**
     * Stores an e-mail account with the given subscription and an optional VIP subscription, then
     * idles for about 200 ms so observers of the account catch up.
     */
    private fun MainActivity.signIn(subscription: Subscription, vip: Subscription? = null) {
        (settings as AccountRepository2).saveAccount(Account(ArrayList(), subscription, "t", "l", "p").apply {
            vipSubscription = vip
            user = User().also { it.email = "a@b.c" }
        })
        repeat(20) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun drawerSettingsStoreTogglesAndExclusionsAndShowThemOnReopening() {
        // Installs a fake package with a ColorDrawable icon, so the settings apps list has a row
        // to show.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes" }
        })
        shadowOf(app.packageManager).setApplicationIcon("org.example.notes", ColorDrawable())
        // Each call launches a new activity and opens settings from the drawer icon. It waits
        // until the apps list exists and has laid-out rows, then checks the destination.
        fun openSettings() = launch().apply {
            vb.drawerContent.icSettings.performClick()
            waitFor { findViewById<View>(R.id.apps_list) != null && rows(R.id.apps_list).isNotEmpty() }
            assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        }
        launch().signIn(Subscription.default()) // split tunnelling is a VIP option: without VIP it isn't offered
        // none covers the toggle, its icon and the apps list together: any one of them shown
        // fails.
        assertTrue(openSettings().run { listOf(R.id.spit_tunelling_toggle, R.id.ic_split_tunelling, R.id.apps_list).none { findViewById<View>(it).isShown } })
        // Signs in again, now with a VIP subscription; the next openSettings launches a fresh
        // activity that reads this account.
        launch().signIn(Subscription.default(), vip = Subscription.default(true))
        val first = openSettings()
        // The fragment's own settingsStore is kept so the GPT flag can be checked after the toggle
        // is clicked.
        val store = (first.screen as com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment).settingsStore
        assertTrue(listOf(R.id.old_gpt_toggle, R.id.spit_tunelling_toggle, R.id.ic_split_tunelling).all { first.findViewById<View>(it).shown() })
        assertFalse(first.findViewById<View>(R.id.progress).isShown || first.findViewById<View>(R.id.empty_placeholder).isShown) // the apps are loaded
        // Reads the fill colour of the checkbox's current drawable, so included and excluded rows
        // can be compared without naming colours.
        fun View.mark() = ((findViewById<ImageView>(R.id.checkbox).drawable.current as GradientDrawable).color!!.defaultColor)
        // requestLayout and an idle make the list lay out its first row before the row is taken.
        val included = first.findViewById<RecyclerView>(R.id.apps_list).apply { requestLayout(); ShadowLooper.idleMainLooper() }.getChildAt(0)
        val includedMark = included.mark()
        tapAtCentre(first, included) // split tunnelling is off: the overlay takes the finger's tap
        ShadowLooper.idleMainLooper()
        // Shows the first tap was swallowed: the app was not excluded.
        assertFalse("org.example.notes" in ConfigStore.excludedAppsFromPrefs)
        first.findViewById<CompoundButton>(R.id.old_gpt_toggle).performClick()
        // Turns split tunnelling on, so the same tap now reaches the row and excludes the app.
        first.findViewById<CompoundButton>(R.id.spit_tunelling_toggle).performClick()
        tapAtCentre(first, included)
        ShadowLooper.idleMainLooper()
        assertTrue(store.isGptEnabled)
        assertTrue("org.example.notes" in ConfigStore.excludedAppsFromPrefs)

        // A fresh activity reads the stored preferences, so the checked toggles and the selected
        // row show persisted values, not leftover in-memory state.
        val second = openSettings()
        assertTrue(second.findViewById<CompoundButton>(R.id.old_gpt_toggle).isChecked)
        assertTrue(second.findViewById<CompoundButton>(R.id.spit_tunelling_toggle).isChecked)
        val row = second.rows(R.id.apps_list).single()
        assertEquals("org.example.notes", row.findViewById<TextView>(R.id.subtitle).text.toString())
        assertTrue(row.findViewById<View>(R.id.checkbox).isSelected)
        assertNotEquals(includedMark, row.mark()) // an excluded app's mark differs from an included one's
        // put back, as the user leaves it (the preferences outlive this test)
        row.performClick()
        second.findViewById<CompoundButton>(R.id.spit_tunelling_toggle).performClick()
        // These confirm the clean-up took hold before later tests read the same preferences.
        assertFalse("org.example.notes" in ConfigStore.excludedAppsFromPrefs)
        assertFalse(ConfigStore.isSplitTunnelingEnabled)
    }

    @Test
    fun supportIconsOpenTheirDialogsAndRepliesShowOnTheBadgeAndDialogUntilSupportIsOpened() {
        val activity = launch()
        val links = activity.vb.drawerContent.supportLinks
        links.icEmail.performClick()
        ShadowLooper.idleMainLooper()
        // the e-mail dialog shows the address its copy icon copies
        val email = (activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog") as EmailInfoDialog).requireView()
        email.findViewById<View>(R.id.ic_copy).performClick()
        val address = email.findViewById<TextView>(R.id.email_value)
        assertTrue(address.isShown)
        // The clipboard must now hold exactly the address shown.
        assertEquals(app.getSystemService(ClipboardManager::class.java).text.toString(), address.text.toString())
        // its words read on its background at 4.5:1 or more
        val words = (0 until (email as ViewGroup).childCount).map { email.getChildAt(it) }.filterIsInstance<TextView>()
        // The dialog must have exactly five direct TextView children, each at a contrast of 4.5 or
        // more against its ColorDrawable background; any other background type fails the cast.
        assertTrue(words.size == 5 && words.all { ColorUtils.calculateContrast(it.currentTextColor, (email.background as ColorDrawable).color) >= 4.5 })
        links.icTwitter.performClick()
        ShadowLooper.idleMainLooper()
        val qr = activity.supportFragmentManager.findFragmentByTag("SupportQrInfoDialog") as SupportQrInfoDialog
        assertEquals(QrType.TWITTER, qr.qrType)
        // The drawer's Twitter icon opens the QR dialog set to QrType.TWITTER.
        assertTrue(qr.requireView().findViewById<View>(R.id.qr_image).shown()) // the QR lies within the dialog

        // the drawer's support entry starts a request, tagged with how the user is known
        activity.vb.drawerContent.btnSupport.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The tag at index 2 is dropped before the comparison, leaving the fixed tags; the subject
        // must begin with the platform name.
        assertEquals(listOf("Panda Support", "Android", "unauthorized"), started.getStringArrayListExtra(RequestActivity.EXTRA_TAGS)!!.filterIndexed { i, _ -> i != 2 })
        assertTrue(started.getStringExtra(RequestActivity.EXTRA_SUBJECT)!!.startsWith("Android "))
        // Waits for the unread count to reach zero, so the badge later counts only replies added
        // after this point.
        waitFor { activity.supportProvider.unreadMessageCount.value == 0 } // opening support marks what is stored read
        // support answers it twice; the next sync (every 30 s) stores the replies and the toolbar badge shows their count
        answerLastRequest("We have fixed it", "Please update the app")
        // Reads the toolbar badge's digits; an empty string means nothing unread.
        fun MainActivity.badge() = vb.toolbarLayout.btnSupportMenu.findViewById<TextView>(R.id.badge_counter).text.toString()
        waitFor { activity.badge() == "2" }
        assertEquals("2", activity.badge())

        // the next start asks to read them; its OK opens support, which clears the badge, and the start after asks nothing
        val next = launch()
        val dialog = next.supportFragmentManager.findFragmentByTag("NewSupportMessageDialog") as NewSupportMessageDialog
        repeat(20) { Thread.sleep(10); ShadowLooper.idleMainLooper() } // the start's own sync
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        // OK must start the Zendesk RequestActivity.
        assertEquals(RequestActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
        waitFor { next.badge().isEmpty() }
        assertEquals("", next.badge())
        val third = launch()
        // No dialog on the third start shows that opening support marked the replies read in
        // storage, not only on the badge.
        assertNull(third.supportFragmentManager.findFragmentByTag("NewSupportMessageDialog"))
        repeat(20) { Thread.sleep(10); ShadowLooper.idleMainLooper() } // its sync finds the replies stored as read
        assertEquals("", third.badge())
    }

    /** Support answers the newest request with [replies]; then the next sync (every 30 s) runs. */
    private fun answerLastRequest(vararg replies: String) {
        val requests = Support.INSTANCE.provider().requestProvider()
        var last: Request? = null
        // last!! below relies on this callback having run before getAllRequests returns. last()
        // takes the newest request, and an empty list would throw.
        requests.getAllRequests(SimpleZendeskCallback({ last = it.last() }, {}))
        replies.forEach { requests.addAgentComment(last!!.id, it) }
        // Advances the main looper's fake clock 30 s, so the periodic sync fires without real
        // waiting.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
    }

    @Test
    fun supportSheetsRefundRowOpensARefundRequestAndItsRepliesShowInThePreviewUntilSupportIsOpened() {
        val activity = launch().apply { signIn(Subscription.default()) }
        // The support sheet's binding, reached through the activity's supportPanelFragment.
        val sheet = activity.supportPanelFragment!!.vb
        fun badge() = sheet.supportMenu.badge.findViewById<TextView>(R.id.badge_counter).text.toString()
        sheet.supportMenu.root.performClick() // the header expands the sheet
        sheet.btnStartChat.performClick() // opening support marks what is stored read
        waitFor { sheet.chatMessage.text.toString() == "No messages yet" }
        // Drops the request btnStartChat started, so nextStartedActivity next returns the refund
        // request.
        shadowOf(activity).clearNextStartedActivities()
        sheet.tvRefund.performClick()
        // The refund row's request ends its tag list with refund.
        assertEquals("refund", shadowOf(activity).nextStartedActivity.getStringArrayListExtra(RequestActivity.EXTRA_TAGS)!!.last())
        // support answers the refund request twice; the next sync shows them on the sheet
        answerLastRequest("Your refund is on its way", "Anything else?")
        waitFor { badge() == "2" }
        // With unread replies, the sheet shows the count, New messages and a Chat button. Once
        // support is opened it goes back to No messages yet and Start chat.
        assertEquals(listOf("2", "New messages", "Chat"), listOf(badge(), sheet.chatMessage.text.toString(), sheet.btnStartChat.text.toString()))
        sheet.btnStartChat.performClick()
        waitFor { badge().isEmpty() }
        assertEquals(listOf("", "No messages yet", "Start chat"), listOf(badge(), sheet.chatMessage.text.toString(), sheet.btnStartChat.text.toString()))
    }

    @Test
    fun trialUserReachesTheChatWhereTryAgainAsksAFailedQuestionAgainUpToTheFreeLimit() {
        // A local backend the chat can reach; the finally block stops it even when an assert
        // fails.
        val backend = SupportBackend()
        try {
            val activity = launch()
            activity.signIn(Subscription.default().apply { isTrial = true })
            val store = activity.settingsStore as SettingsStore
            // The GPT config as the app stores a fetched one, first naming a port nothing listens on: the question fails.
            store.gptConfig = GptConfig(domains = listOf("http://127.0.0.1:1/"))
            val chat = activity.openChatAsTrial()
            fun texts() = activity.rows(R.id.messages_list).map { it.findViewById<TextView>(R.id.tvMessage).text.toString() }
            fun failed() = activity.rows(R.id.messages_list).filter { it.findViewById<View>(R.id.errorGroup)?.isVisible == true }
            assertTrue(chat.vb.inputView.sendButton.shown())
            chat.vb.inputView.messageInput.setText("hello there")
            chat.vb.inputView.sendButton.performClick()
            // failed() lists rows whose errorGroup is visible; the question stays as the only
            // message.
            waitFor { failed().isNotEmpty() }
            assertEquals(listOf("hello there"), texts())

            store.gptConfig = GptConfig(domains = listOf(backend.base))
            // The config is switched before try again, so the retry reaches the backend. The
            // second row is the answer, which reads the same text as the question.
            failed().single().findViewById<View>(R.id.tryAgain).performClick()
            waitFor { texts() == listOf("hello there", "hello there") }
            assertEquals(listOf("hello there", "hello there"), texts())
            assertTrue(failed().isEmpty())

            // past the free answers, send opens "trial ended" and keeps the text
            val dao = (app.generatedComponent() as AppComponent).chatGptMessageDao.get() as ChatGptMessageDao
            // Five stored assistant answers take the trial past its free answers. The ids and
            // times only need to differ from one another.
            runBlocking { repeat(5) { dao.insert(ChatGptMessageEntity("a$it", Role.Assistant.key, it.toLong(), "answer $it")) } }
            chat.vb.inputView.messageInput.setText("One more")
            chat.vb.inputView.sendButton.performClick()
            waitFor { chat.childFragmentManager.fragments.any { it is GptTrialEndedDialog } }
            assertTrue(chat.childFragmentManager.fragments.any { it is GptTrialEndedDialog })
            assertEquals("One more", chat.vb.inputView.messageInput.text.toString())

            // Back closes the dialog, then leaves the chat for the screen it came from (the overlay takes no Back)
            (chat.childFragmentManager.fragments.single { it is GptTrialEndedDialog } as GptTrialEndedDialog).requireDialog().onBackPressed()
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.navController.currentDestination!!.id != R.id.gptChatFragment }
            assertEquals(R.id.gptSubscribeNowFragment, activity.navController.currentDestination!!.id)
        } finally {
            // Stops the backend on every path, so it does not outlive the test.
            backend.stop()
        }
    }

    @Test
    fun aQuestionLongerThanTheHistoryLimitIsStillAnswered() {
        val backend = SupportBackend()
        try {
            val activity = launch()
            activity.signIn(Subscription.default().apply { isTrial = true })
            // a 3-token question against a 1-token history limit leaves no room for history
            (activity.settingsStore as SettingsStore).gptConfig = GptConfig(domains = listOf(backend.base), historyTokensLimit = 1)
            val chat = activity.openChatAsTrial()
            fun texts() = activity.rows(R.id.messages_list).map { it.findViewById<TextView>(R.id.tvMessage).text.toString() }
            chat.vb.inputView.messageInput.setText("hello there")
            chat.vb.inputView.sendButton.performClick()
            // The answer must still arrive when the history limit is smaller than the question
            // alone.
            waitFor { texts() == listOf("hello there", "hello there") }
            assertEquals(listOf("hello there", "hello there"), texts())
        } finally {
            backend.stop()
        }
    }

    @Test @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun pushIntentsCaseRunsAndAPaidOrderShowsTheShareDialog() {
        // The promo_session_ended extra must open TrialCompletedDialog at start.
        val pushed = launch(Intent(app, MainActivity::class.java).putExtra("promo_session_ended", true))
        waitFor { pushed.supportFragmentManager.findFragmentByTag("TrialCompletedDialog") != null }
        assertTrue(pushed.supportFragmentManager.findFragmentByTag("TrialCompletedDialog") is TrialCompletedDialog)

        // as a paid order leaves it (PaymentCompletionAction)
        ConfigStore.prefs.edit().putBoolean("share_dialog_show", true).apply()
        val activity = launch()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ShareDialog") as ShareDialog
        assertFalse(ConfigStore.prefs.getBoolean("share_dialog_show", true))
        // The title names the one-month period.
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.title).text.contains("1 MONTH"))
        dialog.requireView().findViewById<View>(R.id.btnShare).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.shareFragment, activity.navController.currentDestination!!.id)
        // no invitation code yet: the copy button goes, and no lone "Copy" is drawn over "Share now"
        val copyWords = ArrayList<View>().also { activity.screen.requireView().findViewsWithText(it, app.getString(R.string.action_copy), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(copyWords.none { it.height > 0 && it.getGlobalVisibleRect(Rect()) })
        assertTrue(activity.findViewById<View>(R.id.btn_share_now).shown())
    }
}

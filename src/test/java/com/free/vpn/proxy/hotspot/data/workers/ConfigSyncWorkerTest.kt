/*
 * Runs the start-up config sync and the update check end to end under Robolectric against one
 * SupportBackend shared by the whole class. syncConfigs posts one body per config query to the
 * backend and then calls start. start points the app's API url list at the backend, installs a
 * test WorkManager whose executor runs work on the enqueuing thread, runs the given enqueue block,
 * and builds MainActivity. Each test then polls with waitFor until the stored settings or the
 * screens reached from the drawer show the served values. The backend lives for the whole class,
 * while the test WorkManager is dropped after each test.
 */
package com.free.vpn.proxy.hotspot.data.workers

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.AppUtils
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PushConfigRepository
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.User
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import java.io.File
import java.net.URLEncoder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The work start-up enqueues (ConfigSyncWorker, UpdateSyncWorker), run by WorkManager through the app's worker
 * factory against the backend stand-in: each served config is stored, and MainActivity's drawer reaches screens
 * that show it.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigSyncWorkerTest {
    /**
     * One backend serves every test here, so configs posted by one test stay in place for the
     * next; lateinit means any use before startBackend throws.
     */
    companion object {
        private lateinit var backend: SupportBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SupportBackend()
        }

        /**
         * Runs once after the last test, so the backend is not left running into later test
         * classes.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    // The test WorkManager would otherwise stay in place for the next test classes of this JVM.
    @After
    fun dropTestWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Typed as PandaApp so that its generated component and its WorkManager configuration can be
     * read.
     */
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()
    /**
     * A getter, so each access asks the app for its component again instead of holding one from
     * construction time.
     */
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * The cast exposes SettingsStore's typed config fields that the assertions read.
     */
    private val settings get() = component.settingsStore.get() as SettingsStore

    /**
     * Polls up to 300 times, about 6 seconds of sleeps in all. Each pass first runs pending
     * main-looper tasks, so results posted to the main thread get delivered. The closing
     * assertTrue checks once more, so a condition that never becomes true fails the test instead
     * of returning silently.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun serve(key: String, value: String, config: String) =
        backend.post("admin/config", "key=$key&value=$value&config=" + URLEncoder.encode(config, "UTF-8"))

    /** Serves every config under the query the app asks it with, then runs the config sync as start-up enqueues it. */
    private fun syncConfigs(): MainActivity {
        // The language and market are read from ConfigStore, so each served query matches what the
        // app itself will ask for. For example, outside test mode the market is "seo" and the push
        // key is "pushConf".
        val lang = ConfigStore.getLocale().langCode
        val market = if (ConfigStore.isTestMode()) "test" else "seo"
        serve("language", lang, """{"items":[{"id":"q1","question":"Served question?","question_cn":"?","answer":"Served answer","answer_cn":"!"}]}""")
        serve("marketName", market, """{"variants":[]}""")
        serve("locale", lang, """{"end_action_title":"Served tutorial","items":[]}""")
        serve("screen", market, """{"plans":[{"id":"ps1","weight":1,"items":[]}]}""")
        // An empty key and value, which serves the body for the query that carries neither.
        serve("", "", """{"server_reconnect_attempts":4}""")
        serve("pushToken", if (market == "test") "testPushConf" else "pushConf", """{"sync_interval_minutes":90,"notifications":[]}""")
        serve("app", if (market == "test") "TestProcessings" else "billing_v2", """{"processings":[{"enabled":true,"id":"wx1","type":"bytepay","method":"wechat"}]}""")
        serve("region", market, """{"platform_links":{"ios":"https://get.example/ios-served","android":"https://get.example/droid-served"}}""")
        serve("type", market, """{"subscriptions":[{"id":"s1","weight":1,"general":[{"position":0,"enabled":true,"default":true,"product_id":"1Month","product_name":"Month","price":9.9}]}]}""")
        // The GPT domain list points back at the same backend, so the chat test's requests reach
        // it.
        serve("version", market, """{"domains":["${backend.base}"]}""")
        // force = true asks ConfigSyncWorker.start to run the sync even if an earlier run already
        // stored configs.
        return start { ConfigSyncWorker.start(context = app, force = true) }
    }

    /** Points the app at the stand-in and runs [enqueue] (as PandaApp's start-up calls it) on the test WorkManager. */
    private fun start(enqueue: () -> Unit): MainActivity {
        // the first API url answers 404 (no such path): each config is then asked of the next
        ConfigStore.prefs.edit().putString("int_api_urls", "[\"${backend.base}gone/\",\"${backend.base}\"]").commit()
        // This must run before enqueue so the work lands on the test WorkManager. It starts from
        // the app's own configuration, which keeps the app's worker factory, and swaps only the
        // executor for a synchronous one.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build())
        enqueue()
        // setup() takes the activity through create, start and resume, so the drawer and its
        // fragment container exist.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Both !! throw when no fragment is in the container yet. A waitFor condition that calls this
     * fails at once rather than retrying.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun servedConfigsAreStoredAndFaqAndOtherPlatformsShowThem() {
        val activity = syncConfigs()
        // Waits for the tutorial config, which is served under the language query.
        waitFor { settings.tutorialConfig?.endActionTitle == "Served tutorial" }
        assertEquals(4, settings.remoteCascadeConfig?.serverReconnectAttempts)
        assertEquals(listOf<Any>(), settings.spinWheelConfig?.variants)
        assertEquals("ps1", settings.personalServersScreenSubscriptionConfig?.id)
        // The push config is held in PushConfigRepository's state, not in SettingsStore.
        assertEquals(90L, (component.pushSettings.get() as PushConfigRepository).pushConfigState.value?.syncIntervalMinutes)
        assertEquals("wx1", settings.billingConfig?.processingEntities?.single()?.id)
        assertEquals("s1", settings.subscriptionScreenConfig?.subscriptions?.single()?.id)
        assertEquals(listOf(backend.base), settings.gptConfig.domains)

        // Clicks on the drawer buttons switch screens; each click is followed by idling the looper
        // so the fragment transaction runs.
        val drawer = activity.vb.drawerContent
        drawer.btnFaq.performClick()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Without a measure and layout pass the RecyclerView creates no children, and
        // getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("Served question?", list.getChildAt(0).findViewById<TextView>(R.id.question).text.toString())

        drawer.btnOtherInstall.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.btnIosCopy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The iOS copy button puts the served link on the clipboard as a URI item, not as text.
        assertEquals("https://get.example/ios-served", clip.getItemAt(0).uri.toString())
    }

    @Test
    fun gptChatAnswersThroughTheServedDomain() {
        val activity = syncConfigs()
        // The chat can only be reached at the served domain once the domain list is stored.
        waitFor { settings.gptConfig.domains.isNotEmpty() }
        // the chat is a subscriber's: an account with an active subscription is signed in
        (activity.settings as AccountRepository2).saveAccount(Account(ArrayList(), Subscription.default(), "t", "l", "p").apply { user = User() })
        activity.vb.drawerContent.btnChatGpt.performClick()
        waitFor { activity.screen() is ChatGptFragment }
        val chat = activity.screen() as ChatGptFragment
        chat.vb.inputView.messageInput.setText("Served domain answers")
        chat.vb.inputView.sendButton.performClick()
        // Polls the paging snapshot until an assistant message appears whose text equals the sent
        // input.
        waitFor { chat.chatAdapter.snapshot().items.any { it.role == Role.Assistant.key && it.message == "Served domain answers" } }
    }

    @Test
    fun subscriptionsScreenListsTheServedPlansAndPayMethods() {
        val activity = syncConfigs()
        waitFor { settings.tutorialConfig != null }
        activity.vb.drawerContent.btnBuySubscription.performClick()
        // The safe cast and the null-safe calls let polling continue while another screen is still
        // shown or the adapter is still empty.
        waitFor { (activity.screen() as? SubscriptionsFragment)?.sbsAdapter?.viewModels?.isNotEmpty() == true }
        val screen = activity.screen() as SubscriptionsFragment
        assertEquals(listOf("1Month"), screen.sbsAdapter.viewModels.map { it.productId })
        // Only the served "wechat" processing is enabled, so it is the only allowed pay method.
        assertEquals(listOf(PayMethod.Wechat), screen.payMethodsAdapter.allowedPayMethods)
    }

    @Test
    fun newerServedVersionIsOfferedInTheDrawerAndItsApkDownloads() {
        // The build under test must have version code 259, so the served 260 counts as newer.
        assertEquals(259L, AppUtils.getVersionCode(app))
        backend.post("admin/update", "flavor=chinaSeoDirectBlack&version_code=260&version=2.6&title=New&text=Faster&apk=APK-260")
        val activity = start {
            UpdateSyncWorker.start(app)
            // it waits for a connected network, which the host has none of
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(app.packageName + ".update.sync").get().single()
            // Marks the network constraint as met by hand, which lets the synchronous executor run
            // the update check.
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        }
        waitFor { activity.vb.drawerContent.btnUpdate.isVisible }
        // The downloaded APK is written under the cache directory, named by version code, with the
        // served body as its content.
        assertEquals("APK-260", File(app.cacheDir, "updates/update_260.apk").readText())
    }
}

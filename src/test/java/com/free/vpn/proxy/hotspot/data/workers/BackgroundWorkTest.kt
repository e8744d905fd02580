/*
 * Runs PandaApp's start-up work under androidx.work's test WorkManager against a local
 * SupportBackend. WorkTestApp installs the test WorkManager right after Hilt injection, using the
 * app's injected worker factory. Tests point the api host lists at the backend, start
 * MainActivity, and seed data through backend.post. runQueued then marks queued work as ready, and
 * waitUntil polls for its effect while pumping the main looper. tearDown stops the backend and
 * resets WorkManager's database and singleton so the next test starts fresh.
 */
package com.free.vpn.proxy.hotspot.data.workers

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * PandaApp with androidx.work's test WorkManager in place before start-up enqueues its work: Robolectric
 * leaves ApplicationInfo.processName null, so the real one takes this process for a secondary one
 * and runs nothing. Workers are still built by the app's own worker factory.
 */
class WorkTestApp : PandaApp() {
    /**
     * super runs first so workerFactory is injected before the configuration below reads it.
     */
    override fun hiltInternalInject() {
        super.hiltInternalInject()
        // PRESERVE_EXECUTORS keeps real executors, so workers run off the test thread and tests
        // must poll for results.
        WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setWorkerFactory(workerFactory).build(),
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
    }
}

/** The background work start-up enqueues, run from MainActivity's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkTestApp::class)
class BackgroundWorkTest {
    /**
     * Each test instance gets its own backend, stopped in tearDown.
     */
    private val backend = SupportBackend()
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()
    private val work get() = WorkManager.getInstance(app)
    private val driver get() = WorkManagerTestInitHelper.getTestDriver(app)!!

    @Before
    fun pointAtBackend() {
        // commit stores both lists synchronously, before MainActivity starts any work.
        ConfigStore.prefs.edit().putString("acc_api_urls", """["${backend.base}"]""").putString("int_api_urls", """["${backend.base}"]""").commit()
    }

    @After
    fun tearDown() {
        backend.stop()
        WorkManagerTestInitHelper.closeWorkDatabase()
        // Clears the WorkManager singleton so the next test's app installs a new one.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Polls for up to 10 seconds without failing on timeout; the asserts that follow decide. The
     * last idle runs main-thread work posted by the final state.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the queued work under [tag] now, as if its delay, period and constraints were met. */
    private fun runQueued(tag: String) = work.getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED }.forEach {
        driver.setAllConstraintsMet(it.id)
        driver.setInitialDelayMet(it.id)
        // setPeriodDelayMet applies only to periodic work, which is the work with periodicityInfo.
        if (it.periodicityInfo != null) driver.setPeriodDelayMet(it.id)
    }

    @Test
    fun subscriptionCheckStoresThePlanTheBackendChanged() {
        // Start-up enqueues the background work that runQueued later releases.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val email = "sbs${System.nanoTime()}@mail.test"
        AccountRepository.createTrialEmail(email, "secret12").blockingGet()
        // The cast gives access to handleLoginResponse and getGeneralSubscription.
        val settings = AccountRepository.settings as AppSettingsImpl
        settings.handleLoginResponse(AccountRepository.getTokenEmail(email, "secret12").blockingGet(), AccountSource.MANUAL)
        val orderRef = "o${System.nanoTime()}"
        // A paid order for vpn.month is recorded at the backend, so the subscription check has a
        // changed plan to fetch.
        backend.post("rest/order/create", "email=$email&orderRef=$orderRef&period=vpn.month&amount=30&payMethod=wechat")
        backend.post("admin/orderPaid", "orderRef=$orderRef")

        runQueued(app.packageName + ".sbs.check")
        waitUntil { settings.getGeneralSubscription()?.productId == "vpn.month" }

        assertEquals("vpn.month", settings.getGeneralSubscription()?.productId)
    }

    @Test
    fun servedPushConfigQueuesItsShowAndShowPushShowsOneNotification() {
        // Two one-time notifications: a1 opens support, and a2 opens the subscriptions with
        // trigger_discount set.
        val config = """{"sync_interval_minutes":30,"notifications":[{"id":"a1","type":"one_time","enabled":true,"action":"support"},""" +
            """{"id":"a2","type":"one_time","enabled":true,"action":"subscription","options":{"trigger_discount":true}}]}"""
        backend.post("admin/config", "key=pushToken&value=pushConf&config=" + URLEncoder.encode(config, "UTF-8"))
        // Served prices; the plans screen must show half of each, so 9.98 gives "4.99" and 59.98
        // gives "29.99".
        val prices = listOf(9.98, 59.98)
        // Plan i has position i and is the default only when i is 0. '${'$'}' writes a literal
        // dollar sign, so the subtitle keeps the TOTAL_PRICE placeholder.
        val plans = prices.mapIndexed { i, price -> """{"position":$i,"enabled":true,"default":${i == 0},"product_id":"p$i","product_name":"p$i","price":$price,""" +
            """"subtitle_1":{"en":"${'$'}{TOTAL_PRICE}"}}""" }
        // One subscription config, id s1, holding both plans; the test later waits for the
        // settings store to hold it.
        backend.post("admin/config", "key=type&value=seo&config=" + URLEncoder.encode("""{"subscriptions":[{"id":"s1","weight":1,"general":$plans}]}""", "UTF-8"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The configs sync runs before the push config sync.
        runQueued(".configs.sync")

        runQueued("push.conf.sync")
        // Each notification's show is queued as unique work named "nf_" plus its id.
        waitUntil { work.getWorkInfosForUniqueWork("nf_a1").get().any { it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("nf_a1").get().single().state)

        // One receiver takes SHOW_PUSH: the one start-up registers.
        assertEquals(1, shadowOf(app).getReceiversForIntent(Intent("SHOW_PUSH")).size)
        // The broadcast's id extra names the unique work, not the bare notification id.
        app.sendBroadcast(Intent("SHOW_PUSH").putExtra("id", "nf_a1"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // The extra pause and idle let any late duplicate arrive before the count of one is
        // checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.allNotifications.size)

        // a second push: each in the tray opens the app with its own action
        waitUntil { work.getWorkInfosForUniqueWork("nf_a2").get().any { it.state == WorkInfo.State.ENQUEUED } }
        app.sendBroadcast(Intent("SHOW_PUSH").putExtra("id", "nf_a2"))
        waitUntil { notifications.allNotifications.size == 2 }
        // Each content intent carries its notification's id and action as extras.
        assertEquals(setOf("a1" to "support", "a2" to "subscription"), notifications.allNotifications.map { n ->
            shadowOf(n.contentIntent).savedIntent.let { it.getStringExtra("notification_id") to it.getStringExtra("action_intent") } }.toSet())

        // tapping the discount push opens the plans under "50%", every row at half its served price
        val tapped = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent }.single { it.getStringExtra("notification_id") == "a2" }
        // Opens the screen only after the served subscription config is stored, so its rows use
        // the served plans.
        waitUntil { ((app.generatedComponent() as AppComponent).settingsStore.get() as SettingsStore).subscriptionConfig?.id == "s1" }
        // Launches a new MainActivity with the tapped notification's intent, as a tap would.
        val activity = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        // The navigation host sits in fragment_container, and its primary navigation fragment is
        // the screen currently shown.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment as SubscriptionsFragment
        waitUntil { screen.sbsAdapter.viewModels.size == 2 }
        // Measuring and laying out the list gives it child rows that the next line can read.
        val rows = screen.vb.sbsList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }.children.toList()
        // The expected prices use String.format's default locale, so "%.2f" of 4.99 gives "4.99".
        assertEquals(prices.map { "%.2f".format(it / 2) }, rows.map { it.findViewById<TextView>(R.id.subtitle).text.toString() })
        assertTrue(screen.vb.discountHeader!!.root.isShown)
        assertEquals("50", screen.vb.discountHeader!!.discountPercentValue.text.toString())
    }
}

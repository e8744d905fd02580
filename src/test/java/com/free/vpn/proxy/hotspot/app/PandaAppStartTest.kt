/*
 * Exercises PandaApp as Robolectric starts it, reading the RetentionEvent it records and the
 * settings it writes. The first test checks the state that start-up leaves behind. The other tests
 * change stored preferences and then call initMetricsWithoutExceptionHandler followed by
 * onApplicationLaunch, so start-up runs again with the new values. dropStoredHosts removes the
 * single ConfigStore key these tests write, so the next test starts without it.
 */
package com.free.vpn.proxy.hotspot.app

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.data.model.analytics.RetentionEvent
import com.ig.analytics.sdk.Tracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The application as Robolectric starts it: PandaApp's start-up task and its analytics rules.
 */
@RunWith(RobolectricTestRunner::class)
class PandaAppStartTest {
    /**
     * The application cast to PandaApp, so its repository and start-up methods can be called
     * directly.
     */
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()
    /**
     * A getter, so each read goes through the app's current appSettingRepository, cast to
     * AppSettingsImpl.
     */
    private val settings get() = app.appSettingRepository as AppSettingsImpl

    // ConfigStore keeps its preferences across tests.
    @After
    fun dropStoredHosts() {
        ConfigStore.prefs.edit().remove("metric_api_url").commit()
    }

    /**
     * Returns the newest RetentionEvent and skips any other event types recorded after it. last()
     * throws NoSuchElementException if no RetentionEvent was recorded.
     */
    private fun lastRetention() = Tracker.trackedEvents.filterIsInstance<RetentionEvent>().last()

    @Test
    fun startupInitialisesAnalytics() {
        assertEquals(ConfigStore.hostsList, Tracker.domains)
        val event = lastRetention()
        // The event reports "0" while app_init_counter reads 1 afterwards. The test therefore
        // expects the event to carry the count from before this launch was added.
        assertEquals("0", event.params["AppLaunchCounter"])
        assertEquals(1L, settings.getLong("app_init_counter"))
        // With no cohort stored, both the event's user_cohort and the stored user_test_cohort are
        // "default".
        assertEquals("default", event.params["user_cohort"])
        assertEquals("default", settings.getString("user_test_cohort"))
        assertEquals("false", event.params["isDebug"])
        assertTrue(event.params["sessionId"]!!.isNotEmpty())
    }

    @Test
    fun storedMetricHostsAndCohortAreUsed() {
        // A JSON array of two hosts stored as one string. Tracker.domains is expected to become
        // exactly those two entries, in that order.
        ConfigStore.prefs.edit().putString("metric_api_url", "[\"https://m1.example/\",\"https://m2.example/\"]").commit()
        settings.putString("user_test_cohort", "b")
        // Start-up is re-run in this order so the values stored above are read. lastRetention then
        // returns the event from this re-run.
        app.initMetricsWithoutExceptionHandler()
        app.onApplicationLaunch()
        assertEquals(listOf("https://m1.example/", "https://m2.example/"), Tracker.domains)
        assertEquals("b", lastRetention().params["user_cohort"])
    }

    @Test
    fun digitsOnlyLoginIsSentAsPhoneOtherwiseAsEmail() {
        // A login made only of digits is expected under "phone". The same number with a leading
        // "+" is expected under "email", so one non-digit character is enough to switch keys.
        settings.putString("nigol_ntuocca", "5551234")
        app.initMetricsWithoutExceptionHandler()
        app.onApplicationLaunch()
        assertEquals("5551234", lastRetention().params["phone"])

        settings.putString("nigol_ntuocca", "+5551234")
        app.initMetricsWithoutExceptionHandler()
        app.onApplicationLaunch()
        assertEquals("+5551234", lastRetention().params["email"])
    }
}

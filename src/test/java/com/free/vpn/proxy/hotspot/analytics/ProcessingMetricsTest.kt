/*
 * Checks that OrderStatusTracker reports pay-status outcomes to analytics as ProcessingDataEvent
 * objects, which the tests read back from Tracker.trackedEvents. initMetrics builds what
 * MetricManager.init is given: an AccountRepository2 whose stored strings end up as event
 * attribution, a SettingsStore over a Room database that runs on the main thread, and a PaymentApi
 * whose every method throws. statusTracker builds a tracker for one fixed
 * ProcessingEntity.googlePlay order. Each test invokes the tracker once, with either a response or
 * a throwable, and then inspects the newest recorded event.
 */
package com.free.vpn.proxy.hotspot.analytics

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.OrderStatusTracker
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.analytics.ProcessingDataEvent
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.ig.analytics.sdk.Tracker
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicLong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProcessingMetricsTest {
    /**
     * A getter, so each access asks ApplicationProvider for the current test's application instead
     * of keeping one from construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned in initMetrics. The first test writes its "src" key here and expects that value
     * back as the event's "source".
     */
    private lateinit var settings: AccountRepository2

    @Before
    fun initMetrics() {
        // IntentUtils.context is a static field, so it is pointed at this test's application
        // first, before the objects below are built.
        IntentUtils.context = app
        settings = AccountRepository2(app)
        // allowMainThreadQueries lets Room run queries on the Robolectric test thread, where the
        // store's reads and writes happen in these tests.
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        // A java.lang.reflect.Proxy implements PaymentApi with a single handler for all of its
        // methods. The handler throws UnsupportedOperationException with the called method's name,
        // so no payment request can get an answer while metrics are recorded.
        val api = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as PaymentApi
        // MetricManager is initialised before each test with these four collaborators. The KDoc
        // below expects tracker results to be recorded through it.
        MetricManager.init(app, api, settings, store)
    }

    /**
     * kind is passed to OrderStatusTracker unchanged. startedAt seeds the AtomicLong that the
     * tracker holds, and the event's elapsed time is measured from it. The fifth argument, true,
     * is what the first test reads back as fromBackgroundService "true".
     */
    private fun statusTracker(kind: Int, startedAt: Long): OrderStatusTracker {
        val entity = ProcessingEntity.googlePlay
        // The orderRef "R-7" is the value the first test expects as the event's orderRef.
        val order = Order("S1", "month", "Month", 9.99f, orderRef = "R-7")
        return OrderStatusTracker(entity, order, ProxyPayCheckRequest(order, entity), AtomicLong(startedAt), true, kind)
    }

    /**
     * A background recheck's pay-status result is recorded through MetricManager as a
     * ProcessingDataEvent: trade state, elapsed time, order and the stored attribution; a blank
     * traffic source falls back to SEO_CN_D.
     */
    @Test
    fun payStatusResultIsRecordedWithTheOrderAndAttribution() {
        // Only "src" is written here and no traffic source is stored. That is the case the
        // SEO_CN_D assertion below covers.
        settings.putString("src", "partner_site")
        // Backdating the start by 450 ms makes the elapsed-time bound checkable without sleeping.
        // stepTimestamp is at least 450 even if the invoke below returns at once.
        val started = System.currentTimeMillis() - 450
        statusTracker(2, started).invoke(UnifiedPayStatusResponse("CNY").apply { tradeState = TradeState.SUCCESS })

        // trackedEvents keeps earlier events too, so the newest entry is the one this invoke
        // produced. The cast fails if that entry is of another type.
        val event = Tracker.trackedEvents.last() as ProcessingDataEvent
        assertEquals("OrderStatusResult", event.params["event"])
        assertEquals("SUCCESS", event.params["data"])
        assertEquals("R-7", event.params["orderRef"])
        assertEquals("true", event.params["fromBackgroundService"])
        // This is a lower bound only, because time keeps passing between building the tracker and
        // recording the event.
        assertTrue(event.stepTimestamp >= 450)
        assertEquals("SEO_CN_D", event.params["trafficSource"])
        assertEquals("partner_site", event.params["source"])
        assertEquals("metric=ProcessingDataEvents&value=1", event.params["query"])
    }

    /** A failed status check is recorded with the error's message and no response. */
    @Test
    fun failedStatusCheckIsRecordedWithTheError() {
        // Invoking with a Throwable instead of a response takes the error path, which records
        // OrderStatusResponseError with the exception's message.
        statusTracker(1, System.currentTimeMillis()).invoke(IllegalStateException("timeout"))

        val event = Tracker.trackedEvents.last() as ProcessingDataEvent
        assertEquals("OrderStatusResponseError", event.params["event"])
        assertEquals("timeout", event.params["message"])
        // The absent response is expected as the text "null", not as a missing key.
        assertEquals("null", event.params["responseData"])
    }
}

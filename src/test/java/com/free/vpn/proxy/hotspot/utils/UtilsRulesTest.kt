package com.free.vpn.proxy.hotspot.utils

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepositorySyncUpdatesConfig13
import com.ig.analytics.sdk.Tracker
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.dpToPx
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {

    @Test
    @Config(qualifiers = "xhdpi")
    fun dpConvertsWithTheDisplayDensity() {
        // xhdpi is density 2.
        assertEquals(20, dpToPx(10))
        assertEquals(20, DimensionUtils.dpToPx(10))
        assertEquals(3f, DimensionUtils.dpToPxFloat(1.5f), 0f)
    }

    @Test
    fun finiteFieldMultiplicationReducesByThePolynomial() {
        // GF(2^8) with x^8 + x^4 + x^3 + x + 1: 0x57 * 0x83 = 0xC1.
        assertEquals(0xC1, ViewUtils2.multiplyMod(0x57, 0x83, 0x11B))
        assertEquals(8, ViewUtils2.degreeOf(0x11B))
        assertEquals(-1, ViewUtils2.degreeOf(0))
    }

    @Test
    fun retryStopsAtTheFirstSuccessAndOtherwiseGivesTheLastFailure() = runBlocking {
        val tried = mutableListOf<Int>()
        val ok = DimensionUtils.retryTimes(4) { attempt ->
            tried += attempt
            if (attempt == 1) Result.success("url$attempt") else Result.failure(IllegalStateException("down $attempt"))
        }
        assertEquals("url1", ok.getOrThrow())
        assertEquals(listOf(0, 1), tried)

        val failed = DimensionUtils.retryTimes(2) { Result.failure<String>(IllegalStateException("down $it")) }
        assertTrue(failed.isFailure)
        assertEquals("down 1", failed.exceptionOrNull()?.message)
    }

    @Test
    fun retryChainEndResetsTheTryCounterAndHandsOnTheError() {
        // After the last endpoint failed the counter starts over at once; the chain ends with the error.
        val tries = AtomicInteger(3)
        val error = IllegalStateException("all hosts down")
        val supplier = ComposeUtils.transientErrorResult(tries, 0, 12, error)
        assertEquals(0, tries.get())
        assertTrue(supplier.call() === error)
    }

    @Test
    fun updatesConfigCallIsReportedAsSuccessOnlyFor2xx() {
        IntentUtils.context = ApplicationProvider.getApplicationContext()
        RemoteRepositorySyncUpdatesConfig13("https://api.test/", System.currentTimeMillis())(Response.success(null as UpdateConfig?))
        val ok = Tracker.trackedEvents.last() as InternalApiEvent
        assertEquals(InternalApiResult.SUCCESS, ok.result)
        assertEquals("", ok.message)

        RemoteRepositorySyncUpdatesConfig13("https://api.test/", System.currentTimeMillis())(
            Response.error(503, "maintenance".toResponseBody())
        )
        val failed = Tracker.trackedEvents.last() as InternalApiEvent
        assertEquals(InternalApiResult.ERROR, failed.result)
        assertEquals("maintenance", failed.message)
    }
}

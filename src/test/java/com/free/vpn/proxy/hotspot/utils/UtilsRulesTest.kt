/*
 * Calls RemoteRepositorySyncUpdatesConfig13 with a Retrofit response and reads the
 * InternalApiEvent it tracks. A 2xx response is reported as SUCCESS with an empty message. An
 * error response is reported as ERROR, with the error body's text as the message.
 */
package com.free.vpn.proxy.hotspot.utils

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepositorySyncUpdatesConfig13
import com.ig.analytics.sdk.Tracker
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {

    @Test
    fun updatesConfigCallIsReportedAsSuccessOnlyFor2xx() {
        IntentUtils.context = ApplicationProvider.getApplicationContext()
        // Response.success(null) is a 200 response with no body, and it still counts as a success.
        RemoteRepositorySyncUpdatesConfig13("https://api.test/", System.currentTimeMillis())(Response.success(null as UpdateConfig?))
        // last() picks the event this call just added, because trackedEvents accumulates.
        val ok = Tracker.trackedEvents.last() as InternalApiEvent
        assertEquals(InternalApiResult.SUCCESS, ok.result)
        assertEquals("", ok.message)

        // Response.error(503, …) is not successful, so its body "maintenance" becomes the tracked
        // message.
        RemoteRepositorySyncUpdatesConfig13("https://api.test/", System.currentTimeMillis())(
            Response.error(503, "maintenance".toResponseBody())
        )
        val failed = Tracker.trackedEvents.last() as InternalApiEvent
        assertEquals(InternalApiResult.ERROR, failed.result)
        assertEquals("maintenance", failed.message)
    }
}

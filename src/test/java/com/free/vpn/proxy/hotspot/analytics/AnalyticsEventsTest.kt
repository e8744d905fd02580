package com.free.vpn.proxy.hotspot.analytics

import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.Logger4
import com.free.vpn.proxy.hotspot.data.model.analytics.LoginStatusEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.PermissionEvent
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    /** A permission step tracks its event: the permission's name under "event", counted under its metric. */
    @Test
    fun permissionStepRecordsItsEvent() {
        PermissionEvent.Permission.OVERLAY_DENIED.track()

        val event = Tracker.trackedEvents.last() as PermissionEvent
        assertEquals("PermissionEvent", event.type)
        assertEquals("OVERLAY_DENIED", event.params["event"])
        assertEquals("metric=CleanPermissionEvent&value=1", event.params["query"])
    }

    /** A digits-only login is sent as "phone"; empty token and message are left out; method is always sent. */
    @Test
    fun loginStatusParamsFollowTheLoginKind() {
        val phone = LoginStatusEvent("success", 3, login = "79001234567").createParams()
        assertEquals("79001234567", phone["phone"])
        assertFalse(phone.containsKey("emailField"))
        assertFalse(phone.containsKey("token"))
        assertFalse(phone.containsKey("message"))
        assertEquals(AccountApiEndpointType.UNDEFINED.name, phone["method"])
        assertEquals("3", phone["numberLaunch"])

        val email = LoginStatusEvent("Fail Token", 1, login = "a@b.c", token = "t").createParams()
        assertEquals("a@b.c", email["emailField"])
        assertEquals("t", email["token"])
    }

    /** Messages logged through AppLogger reach every planted tree. */
    @Test
    fun appLoggerHandsMessagesToPlantedTrees() {
        val seen = mutableListOf<String>()
        val tree = object : Logger4() {
            override fun log(logLevel: Int, tag: String?, message: String, t: Throwable?) {
                seen += message
            }
        }
        AppLogger.trees.add(tree)
        try {
            AppLogger.log("connecting")
            AppLogger.warn("slow")
        } finally {
            AppLogger.trees.remove(tree)
        }
        assertEquals(listOf("connecting", "slow"), seen)
    }
}

/*
 * Checks the analytics events that the app records and the logging hub. A VPN permission answer
 * passes through PermissionResultCallback into a waiting coroutine and is tracked. Also checked:
 * how LoginStatusEvent builds its parameters from the kind of login, how AccountRepository2
 * records a timed-out login using values from its prefs, and that AppLogger forwards to added
 * trees.
 */
package com.free.vpn.proxy.hotspot.analytics

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.Logger4
import com.free.vpn.proxy.hotspot.data.model.analytics.LoginStatusEvent
import com.free.vpn.proxy.hotspot.PermissionResultCallback
import com.free.vpn.proxy.hotspot.UiScopeHolder
import com.free.vpn.proxy.hotspot.data.model.analytics.VpnPermissionRequestEvent
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import java.net.SocketTimeoutException
import com.ig.analytics.sdk.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    /**
     * The VPN permission step of a connection attempt: the activity's result callback hands the
     * user's answer to the waiting connect flow's callback, which records the answer as a
     * VpnPermissionRequestEvent and resumes the flow with it.
     */
    @Test
    fun vpnPermissionAnswerIsRecordedAndResumesTheConnectFlow() {
        // The Unconfined scope runs the callbacks on the calling thread, so each runBlocking
        // resumes without a separate dispatcher.
        val holder = UiScopeHolder(CoroutineScope(Dispatchers.Unconfined))
        val answers = listOf(true, false).map { answer ->
            runBlocking {
                // Each answer suspends here until the callback stored in the holder resumes the
                // continuation with that answer.
                suspendCancellableCoroutine<Boolean> { cont ->
                    holder.callback = PermissionResultCallback(cont, 0)
                    // The callback built around the holder stands for the activity's result
                    // callback: it hands the answer to holder.callback, which records it and
                    // resumes the coroutine.
                    PermissionResultCallback(holder, 1).onActivityResult(answer)
                }
            }
        }
        assertEquals(listOf(true, false), answers)

        // Tracker.trackedEvents keeps events from the whole run, so only the last two belong to
        // the answers true and false, in that order.
        val events = Tracker.trackedEvents.filterIsInstance<VpnPermissionRequestEvent>().takeLast(2)
        assertEquals(listOf("GRANTED", "DENIED"), events.map { it.params["result"] })
        events.forEach {
            assertEquals("PermissionResult", it.params["action"])
            assertEquals("metric=VpnPermissionRequests&value=1", it.params["query"])
        }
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
        // The launch count is sent as a string.
        assertEquals("3", phone["numberLaunch"])

        val email = LoginStatusEvent("Fail Token", 1, login = "a@b.c", token = "t").createParams()
        assertEquals("a@b.c", email["emailField"])
        assertEquals("t", email["token"])
    }

    /** A login that timed out is recorded as such, with the launch count and login the settings hold. */
    @Test
    fun timedOutLoginIsRecordedWithTheStoredValues() {
        val settings = AccountRepository2(ApplicationProvider.getApplicationContext())
        // The login and launch counter are written straight into the repository's prefs under the
        // keys it reads. commit() makes them visible before handleLoginResponse runs.
        settings.prefs.edit().putString("nigol_ntuocca", "user@mail.test").putLong("app_init_counter", 4).commit()
        // The response has no body and carries a SocketTimeoutException, so it is recorded as a
        // timeout rather than as a server reply.
        settings.handleLoginResponse(
            AccountResponse(AccountApiEndpointType.GET_TOKEN, null, SocketTimeoutException()),
            AccountSource.MANUAL,
        )
        // The latest tracked event must be the LoginStatusEvent; the cast fails if anything else
        // was tracked after it.
        val event = Tracker.trackedEvents.last() as LoginStatusEvent
        assertEquals("The request timed out.", event.params["status"])
        assertEquals("4", event.params["numberLaunch"])
        assertEquals("user@mail.test", event.params["emailField"])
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
        // AppLogger.trees is shared state, so the tree is removed in finally and cannot receive
        // messages from other tests.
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

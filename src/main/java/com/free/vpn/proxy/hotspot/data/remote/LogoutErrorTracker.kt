/*
 * Reports a failed logout call to analytics: invoking it with the error sends one AccountApiEvent
 * marked LOGOUT and ERROR, carrying the domain and request fixed at construction.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

/**
 * Registra o erro do `logout` em [AccountApiEvent] de type LOGOUT.
 */
internal class LogoutErrorTracker(
    private val domain: String,
    private val request: AuthRequest,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // responseData is the literal text "null", not a Kotlin null, and the request is recorded
        // through its toString().
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.LOGOUT,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = request.toString(),
                responseData = "null",
                message = ViewUtils2.errorMessage(e),
            )
        )
    }
}

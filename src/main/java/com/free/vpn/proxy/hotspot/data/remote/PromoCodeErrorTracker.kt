/*
 * Reports a failed promo-code request to the analytics Tracker as an ERROR event, tagged with the
 * API domain and the request's log string.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class PromoCodeErrorTracker(private val domain: String, private val request: AuthRequest) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // No body exists on failure, so the response field gets the literal text "null"; the error
        // text falls back to the exception's simple class name when its message is null.
        Tracker.track(
            AccountApiEvent(
                AccountApiEndpointType.PROMO_CODE,
                domain,
                AccountApiResult.ERROR,
                request.logString(),
                "null",
                e.message ?: e.javaClass.simpleName
            )
        )
    }
}

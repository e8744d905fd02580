/*
 * Reports a failed account API call to the analytics Tracker as an ERROR event for the endpoint,
 * domain and request given at construction.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class AuthErrorTracker(
    private val targetEndpoint: AccountApiEndpointType,
    private val domain: String,
    private val request: AuthRequest
) : Function1<Throwable, Unit> {
    /**
     * The response field is the literal string "null", and the error text falls back to the
     * exception's simple class name when its message is null, so an exception with no message is
     * still identified by its type.
     */
    override fun invoke(e: Throwable) {
        Tracker.track(
            AccountApiEvent(
                targetEndpoint, domain, AccountApiResult.ERROR, request.toString(), "null",
                e.message ?: e.javaClass.simpleName
            )
        )
    }
}

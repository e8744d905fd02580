/*
 * Reports a failed ORDER_IDFA call to analytics as one AccountApiEvent with an ERROR result, the
 * stored domain and the request's toString().
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class OrderIdfaErrorTracker(
    private val domain: String,
    private val request: AuthRequest,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // When the exception has no message, its simple class name is used instead, so an
        // IOException without a message is logged as "IOException".
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.ORDER_IDFA,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = request.toString(),
                responseData = "null",
                message = e.message ?: e.javaClass.simpleName,
            )
        )
    }
}

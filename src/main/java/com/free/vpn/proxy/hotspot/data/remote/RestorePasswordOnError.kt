/*
 * Reports a failed password restore request to analytics as a RESTORE event with an ERROR result,
 * recording the API domain, the request text and a message derived from the exception.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.BooleanUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

class RestorePasswordOnError(
    private val domain: String,
    private val request: AuthRequest
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // responseData is the literal text "null" because a failed call has no account to log;
        // this only records the event and does not rethrow the error.
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.RESTORE,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = request.toString(),
                responseData = "null",
                message = BooleanUtils.describeError(e)
            )
        )
    }
}

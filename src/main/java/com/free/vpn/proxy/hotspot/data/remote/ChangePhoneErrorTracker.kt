/*
 * Sends an analytics event for a failed change-phone call, with the API host that was used, the
 * request text and a description of the error.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class ChangePhoneErrorTracker(private val domain: String, private val request: AuthRequest): (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        // The response is logged as the literal text null because a failed call has no body. When
        // the exception has no message, the simple name of its class is used instead, so every
        // event still has a label.
        Tracker.track(AccountApiEvent(
                endpointType = AccountApiEndpointType.CHANGE_PHONE,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = request.toString(),
                responseData = "null",
                message = ex.message ?: ex.javaClass.simpleName
        ))
    }
}

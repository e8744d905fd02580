/*
 * Acts as the error callback for the phone trial creation call. It tracks one ERROR analytics
 * event with the API domain, the request log text, a literal "null" response and the throwable
 * rendered by ViewUtils2.toLogString. It keeps no state between calls.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class AccountRepositoryCreateTrialPhone12(
    private val domain: String,
    private val logRequestString: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.CREATE_TRIAL_PHONE,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = logRequestString,
                responseData = "null",
                message = ViewUtils2.toLogString(error)
            )
        )
    }
}

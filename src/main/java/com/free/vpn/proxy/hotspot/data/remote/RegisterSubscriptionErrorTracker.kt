/*
 * Reports a failed subscription registration to analytics as one ERROR AccountApiEvent under
 * MAKE_DESCRIPTION, using the domain and an already formatted request string.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class RegisterSubscriptionErrorTracker(
    private val domain: String,
    private val requestString: String,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Unlike the ORDER_IDFA tracker, the message comes from ViewUtils2.errorMessage, and
        // responseData is the literal text "null" rather than a Kotlin null.
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.MAKE_DESCRIPTION,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = requestString,
                responseData = "null",
                message = ViewUtils2.errorMessage(e),
            )
        )
    }
}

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
    /**
     * Failures are logged under MAKE_DESCRIPTION, the type the success tracker uses. The response
     * is the literal string "null", and the message comes from ViewUtils2.errorMessage.
     */
    override fun invoke(e: Throwable) {
        Tracker.track(
            AccountApiEvent(
                type = AccountApiEndpointType.MAKE_DESCRIPTION,
                domain = domain,
                result = AccountApiResult.ERROR,
                request = requestString,
                response = "null",
                error = ViewUtils2.errorMessage(e),
            )
        )
    }
}

/*
 * Reports a failed trial-email request to the analytics Tracker as an ERROR event with the domain
 * and the prebuilt request string.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class TrialEmailErrorTracker(private val domain: String, private val requestString: String) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // There is no body on failure, so the response field is the literal text "null"; the error
        // text is whatever ViewUtils2.logString returns for the exception.
        Tracker.track(
            AccountApiEvent(
                AccountApiEndpointType.CREATE_TRIAL_EMAIL,
                domain,
                AccountApiResult.ERROR,
                requestString,
                "null",
                ViewUtils2.logString(e)
            )
        )
    }
}

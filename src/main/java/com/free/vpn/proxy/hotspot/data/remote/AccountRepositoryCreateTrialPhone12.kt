package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

/**
 * Error callback for phone trial creation, tracked under the CREATE_TRIAL_PHONE endpoint type.
 */
internal class AccountRepositoryCreateTrialPhone12(
    private val domain: String,
    private val logRequestString: String
) : (Throwable) -> Unit {
    /**
     * There is no response body, so the literal string "null" is sent.
     */
    override fun invoke(error: Throwable) {
        Tracker.track(
            AccountApiEvent(
                apiType = AccountApiEndpointType.CREATE_TRIAL_PHONE,
                domain = domain,
                result = AccountApiResult.ERROR,
                requestString = logRequestString,
                responseString = "null",
                errorString = ViewUtils2.toLogString(error)
            )
        )
    }
}

/*
 * Reports a failed change-account-data call to the analytics Tracker as an ERROR event, with the
 * endpoint fixed to CHANGE_ACCOUNT_DATA instead of passed in.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class ChangeAccountDataErrorTracker(
    private val domain: String,
    private val request: AuthRequest
) : Function1<Throwable, Unit> {
    /**
     * The response field is the literal string "null", and the error text comes from
     * ViewUtils2.errorMessage rather than the raw message.
     */
    override fun invoke(e: Throwable) {
        Tracker.track(
            AccountApiEvent(
                AccountApiEndpointType.CHANGE_ACCOUNT_DATA, domain, AccountApiResult.ERROR,
                request.toString(), "null", ViewUtils2.errorMessage(e)
            )
        )
    }
}

/*
 * Reports a failed change-password call to analytics: on each error it builds an ERROR
 * AccountApiEvent from the stored domain and request, then sends it to Tracker.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class ChangePasswordErrorTracker(
        private val domain: String,
        private val request: AuthRequest
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // No response body exists on failure; calling toString on this null gives the text "null"
        // for the response field.
        val response = null
        val event = AccountApiEvent(
                AccountApiEndpointType.CHANGE_PASSWORD, domain, AccountApiResult.ERROR,
                request.toString(), response.toString(),
                throwable.message ?: throwable.javaClass.simpleName
        )
        Tracker.track(event)
    }
}

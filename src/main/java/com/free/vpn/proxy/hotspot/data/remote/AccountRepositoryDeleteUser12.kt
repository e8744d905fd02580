/*
 * Acts as the error callback for the delete-user call. It tracks an ERROR analytics event tagged
 * DELETE_ACCOUNT, carrying the domain, the request's toString(), a literal "null" response and the
 * throwable rendered by ViewUtils2.toLogString. It keeps no state, so one instance can report
 * every failure of the request it was built with.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountRequest
import com.ig.analytics.sdk.Tracker

internal class AccountRepositoryDeleteUser12(
    private val domain: String,
    private val request: DeleteAccountRequest
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.DELETE_ACCOUNT,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = request.toString(),
                responseData = "null",
                message = ViewUtils2.toLogString(error)
            )
        )
    }
}

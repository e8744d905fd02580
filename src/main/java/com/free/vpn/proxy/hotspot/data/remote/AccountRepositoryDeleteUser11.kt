/*
 * Acts as the success callback for the delete-user call. It tracks a SUCCESS analytics event
 * tagged DELETE_ACCOUNT with the domain, the request's logString() and the response rendered by
 * ColorResolver.toLogString. The error path in AccountRepositoryDeleteUser12 logs the same request
 * through toString() instead, so the two events may show it differently.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountRequest
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import com.ig.analytics.sdk.Tracker

internal class AccountRepositoryDeleteUser11(
    private val domain: String,
    private val request: DeleteAccountRequest
) : (DeleteAccountResponse) -> Unit {
    override fun invoke(response: DeleteAccountResponse) {
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.DELETE_ACCOUNT,
                apiSource = domain,
                result = AccountApiResult.SUCCESS,
                requestData = request.logString(),
                responseData = ColorResolver.toLogString(response, false, 7)
            )
        )
    }
}

/*
 * Acts as the error callback for the device deletion call and tracks an ERROR analytics event
 * tagged with the LOGOUT endpoint type. The event holds the domain, the request's toString(), a
 * literal "null" response and the error text. A throwable with no message falls back to its simple
 * class name, so an IOException without a message gives "IOException".
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class AccountRepositoryDeleteDevice13(
    private val domain: String,
    private val request: AuthRequest
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.LOGOUT,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = request.toString(),
                responseData = "null",
                message = error.message ?: error.javaClass.simpleName
            )
        )
    }
}

/*
 * Records an analytics error event for the GET_TOKEN endpoint, using the domain and request fixed
 * at construction.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class TokenErrorTracker(
    private val domain: String,
    private val request: String,
) : (Throwable) -> Unit {

    override fun invoke(ex: Throwable) {
        // A literal "null" string fills the slot where the success tracker puts the logged
        // account. When the message is null, the class name is sent instead, such as IOException.
        Tracker.track(
            AccountApiEvent(
                AccountApiEndpointType.GET_TOKEN,
                domain,
                AccountApiResult.ERROR,
                request.toString(),
                "null",
                ex.message ?: ex::class.java.simpleName
            )
        )
    }
}

/*
 * Sends an analytics event for a failed coin-charge call, with the API host, the number of coins
 * charged and short details of the error.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.concatInt
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class ChargeCoinsErrorTracker(private val domain: String, private val count: Int): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The request is described by the coin count, because this call has no request object to
        // log. The response is logged as the literal text null because a failed call has no body.
        Tracker.track(AccountApiEvent(
                endpointType = AccountApiEndpointType.CHARGE_COINS,
                apiSource = domain,
                result = AccountApiResult.ERROR,
                requestData = concatInt("Coins: ", count),
                responseData = "null",
                message = ViewUtils2.getSimpleDetails(e)
        ))
    }
}

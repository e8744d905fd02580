/*
 * Records an analytics success event for a GET_TOKEN call, attaching the domain and request fixed
 * at construction and a log string of the returned account.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class TokenSuccessTracker(
    private val domain: String,
    private val request: String,
) : (Account?) -> Unit {

    override fun invoke(response: Account?) {
        // A null account sends no event. The account's errorCode is still attached even though the
        // result is SUCCESS.
        response?.let { account ->
            Tracker.track(
                AccountApiEvent(
                    AccountApiEndpointType.GET_TOKEN,
                    domain,
                    AccountApiResult.SUCCESS,
                    request,
                    ColorResolver.toLogString(account, false, 7),
                    errorCode = account.errorCode
                )
            )
        }
    }
}

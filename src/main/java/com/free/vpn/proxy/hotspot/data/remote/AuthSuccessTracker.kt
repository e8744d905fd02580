/*
 * Reports a successful account API call to the analytics Tracker, logging the request, the string
 * that ColorResolver.toLogString builds from the returned account, and that account's errorCode.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class AuthSuccessTracker(
    private val targetEndpoint: AccountApiEndpointType,
    private val domain: String,
    private val request: AuthRequest
) : Function1<Account?, Unit> {
    override fun invoke(account: Account?) {
        // A null account produces no event at all, so a call that yields no account leaves no
        // SUCCESS entry.
        if (account != null) {
            Tracker.track(
                AccountApiEvent(
                    targetEndpoint, domain, AccountApiResult.SUCCESS, request.toString(),
                    ColorResolver.toLogString(account, false, 7), errorCode = account.errorCode
                )
            )
        }
    }
}

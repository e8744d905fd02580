/*
 * Reports a successful ORDER_IDFA call to analytics as a SUCCESS AccountApiEvent with the domain,
 * the request, a log string of the account and its error code.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class OrderIdfaSuccessTracker(
    private val domain: String,
    private val request: AuthRequest,
) : (Account?) -> Unit {
    override fun invoke(account: Account?) {
        // A null account sends nothing, so no event reaches Tracker on that path.
        account ?: return
        // The result is always SUCCESS here, even when the account carries an error code.
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.ORDER_IDFA,
                apiSource = domain,
                result = AccountApiResult.SUCCESS,
                requestData = request.toString(),
                responseData = ColorResolver.toLogString(account, false, 7),
                errorCode = account.errorCode,
            ),
        )
    }
}

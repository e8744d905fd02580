/*
 * Reports a successful password restore response to analytics as a RESTORE event with a SUCCESS
 * result, logging the domain, the request text, a log string built from the account and the
 * account's error code.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

class RestorePasswordOnSuccess(
    private val domain: String,
    private val request: AuthRequest
) : (Account?) -> Unit {
    override fun invoke(account: Account?) {
        // A null account records nothing, so only non-null responses reach the tracker.
        if (account != null) {
            Tracker.track(
                AccountApiEvent(
                    endpointType = AccountApiEndpointType.RESTORE,
                    apiSource = domain,
                    result = AccountApiResult.SUCCESS,
                    requestData = request.toString(),
                    responseData = ColorResolver.toLogString(account, false, 7),
                    errorCode = account.errorCode
                )
            )
        }
    }
}

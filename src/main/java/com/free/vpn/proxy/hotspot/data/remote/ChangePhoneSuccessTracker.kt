/*
 * Sends an analytics event with a success result for a change-phone response, recording the API
 * host, the request text, a log form of the returned account and the account's error code.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class ChangePhoneSuccessTracker(private val domain: String, private val request: AuthRequest): (Account?) -> Unit {
    override fun invoke(account: Account?) {
        // A null account sends no event at all. Any account that is present is logged as a success
        // even if it carries an error code, and that code is recorded alongside it in the same
        // event.
        if (account != null) {
            Tracker.track(AccountApiEvent(
                    endpointType = AccountApiEndpointType.CHANGE_PHONE,
                    apiSource = domain,
                    result = AccountApiResult.SUCCESS,
                    requestData = request.toString(),
                    responseData = ColorResolver.toLogString(account, false, 7),
                    errorCode = account.errorCode
            ))
        }
    }
}

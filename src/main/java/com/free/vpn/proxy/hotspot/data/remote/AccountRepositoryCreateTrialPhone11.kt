/*
 * Acts as the success callback for the phone trial creation call. For an account, it records a
 * SUCCESS analytics event carrying the API domain, the request log text, the account's log string
 * and its error code, then saves the password this instance was built with into the repository
 * settings.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class AccountRepositoryCreateTrialPhone11(
    private val domain: String,
    private val logRequestString: String,
    private val password: String
) : (Account?) -> Unit {
    override fun invoke(account: Account?) {
        // A null account does nothing, so no event is tracked and no password is saved.
        if (account != null) {
            Tracker.track(
                AccountApiEvent(
                    endpointType = AccountApiEndpointType.CREATE_TRIAL_PHONE,
                    apiSource = domain,
                    result = AccountApiResult.SUCCESS,
                    requestData = logRequestString,
                    responseData = ColorResolver.toLogString(account, false, 7),
                    errorCode = account.errorCode
                )
            )
            (AccountRepository.settings as AccountRepository2).savePassword(password)
        }
    }
}

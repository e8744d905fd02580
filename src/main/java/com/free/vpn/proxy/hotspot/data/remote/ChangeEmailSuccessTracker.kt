/*
 * Reports a successful change-email call to the analytics Tracker under the CHANGE_EMAIL endpoint,
 * then stores the request's password through the repository settings, as the change-account-data
 * tracker does.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class ChangeEmailSuccessTracker(
    private val domain: String,
    private val request: AuthRequest
) : Function1<Account?, Unit> {
    override fun invoke(account: Account?) {
        // Nothing is tracked or saved for a null account. Otherwise the event goes out first, and
        // the cast to AccountRepository2 throws ClassCastException for any other settings type.
        if (account != null) {
            Tracker.track(
                AccountApiEvent(
                    AccountApiEndpointType.CHANGE_EMAIL, domain, AccountApiResult.SUCCESS, request.toString(),
                    ColorResolver.toLogString(account, false, 7), errorCode = account.errorCode
                )
            )
            (AccountRepository.settings as AccountRepository2).savePassword(request.password)
        }
    }
}

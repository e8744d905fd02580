/*
 * Reports a successful change-account-data call to the analytics Tracker, then stores the
 * request's password through the repository settings.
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

internal class ChangeAccountDataSuccessTracker(
    private val domain: String,
    private val request: AuthRequest
) : Function1<Account?, Unit> {
    override fun invoke(account: Account?) {
        // For a null account, no event is tracked and no password is saved.
        if (account != null) {
            // The event is tracked before the password is saved, and the save casts settings to
            // AccountRepository2, which throws ClassCastException for any other settings type.
            Tracker.track(
                AccountApiEvent(
                    AccountApiEndpointType.CHANGE_ACCOUNT_DATA,
                    domain,
                    AccountApiResult.SUCCESS,
                    request.toString(),
                    ColorResolver.toLogString(account, false, 7),
                    errorCode = account.errorCode
                )
            )
            (AccountRepository.settings as AccountRepository2).savePassword(request.password)
        }
    }
}

/*
 * Handles a successful subscription registration: it clears the pending order in the settings
 * store, then, if an account arrived, sends a SUCCESS AccountApiEvent under MAKE_DESCRIPTION.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class RegisterSubscriptionSuccessTracker(
    private val domain: String,
    private val requestString: String,
) : (Account?) -> Unit {
    override fun invoke(account: Account?) {
        // Clearing happens before the null check, so the pending order is dropped even when the
        // account is null and no event is tracked.
        AccountRepository.settingsStore.pendingOrder = null
        account ?: return
        Tracker.track(
            AccountApiEvent(
                endpointType = AccountApiEndpointType.MAKE_DESCRIPTION,
                apiSource = domain,
                result = AccountApiResult.SUCCESS,
                requestData = requestString,
                responseData = ColorResolver.toLogString(account, false, 7),
                errorCode = account.errorCode,
            )
        )
    }
}

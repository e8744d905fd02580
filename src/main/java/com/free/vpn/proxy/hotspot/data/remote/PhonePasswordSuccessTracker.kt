/*
 * Reports a completed phone-password call to analytics under the CHANGE_PASSWORD endpoint type. A
 * non-null account is rendered with ColorResolver.toLogString and sent to Tracker in a SUCCESS
 * event together with its errorCode.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.ig.analytics.sdk.Tracker

internal class PhonePasswordSuccessTracker(
        private val domain: String,
        private val request: AuthRequest
) : (Account?) -> Unit {

    override fun invoke(account: Account?) {
        // A null account is skipped without tracking anything.
        if (account != null) {
            val response = ColorResolver.toLogString(account, false, 7)
            // The result is always SUCCESS, even when the account carries an errorCode, which
            // travels in its own field.
            val event = AccountApiEvent(
                AccountApiEndpointType.CHANGE_PASSWORD, domain, AccountApiResult.SUCCESS,
                request.toString(), response, errorCode = account.errorCode
            )
            Tracker.track(event)
        }
    }
}

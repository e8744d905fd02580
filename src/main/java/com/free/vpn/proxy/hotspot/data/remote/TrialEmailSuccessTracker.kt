/*
 * Handles a successful trial-email account response. It sends a SUCCESS event with the domain, the
 * request string and a log string of the account, then stores the password passed in.
 */
package com.free.vpn.proxy.hotspot.data.remote


import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class TrialEmailSuccessTracker(private val domain: String, private val requestString: String,
                                                 private val password: String) : (Account?) -> Unit {

    override fun invoke(account: Account?) {
        // A null account skips both the analytics event and the password write.
        if (account != null) {
            Tracker.track(
                AccountApiEvent(
                    AccountApiEndpointType.CREATE_TRIAL_EMAIL,
                    domain,
                    AccountApiResult.SUCCESS,
                    requestString,
                    ColorResolver.toLogString(account, false, 7),
                    errorCode = account.errorCode
                )
            )
            // The password is saved only after the event has been tracked; a null account leaves
            // the stored settings unchanged.
            AccountRepository.settings.setPassword(password)
        }
    }
}

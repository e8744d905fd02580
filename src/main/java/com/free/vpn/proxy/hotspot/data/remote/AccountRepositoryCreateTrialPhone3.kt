/*
 * Wraps an account into an AccountResponse tagged with the CREATE_TRIAL_PHONE endpoint type and
 * leaves all the wrapping to AccountResponse.wrap.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal object AccountRepositoryCreateTrialPhone3 : (Account) -> AccountResponse {
    override fun invoke(account: Account): AccountResponse {
        return AccountResponse.wrap(AccountApiEndpointType.CREATE_TRIAL_PHONE, account)
    }
}

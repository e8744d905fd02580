/*
 * Uses wrap to tag an Account from the token call as a GET_TOKEN AccountResponse, giving it the
 * same type the token savers take.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal object TokenAccountToResponse : (Account) -> AccountResponse {

    override fun invoke(account: Account): AccountResponse {
        return AccountResponse.wrap(AccountApiEndpointType.GET_TOKEN, account)
    }
}

/*
 * Wraps an account returned by the change-password call in an AccountResponse tagged
 * CHANGE_PASSWORD, using AccountResponse.wrap; it is a stateless singleton.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal object ChangePasswordResponseMapper : (Account) -> AccountResponse {

    override fun invoke(data: Account): AccountResponse {
        return AccountResponse.wrap(AccountApiEndpointType.CHANGE_PASSWORD, data)
    }
}

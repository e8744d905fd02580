/*
 * Wraps an account returned by a password restore call as an AccountResponse tagged with the
 * RESTORE endpoint type, through a stateless singleton function.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

object RestorePasswordToResponse : (Account) -> AccountResponse {
    override fun invoke(account: Account): AccountResponse {
        return AccountResponse.wrap(
            endpointType = AccountApiEndpointType.RESTORE,
            response = account
        )
    }
}

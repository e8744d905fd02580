/*
 * Wraps a received account in an AccountResponse tagged with the change-password endpoint type, so
 * callers get the same response shape for every endpoint.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

object ChangePasswordResponseMapper: (Account) -> AccountResponse {
    override fun invoke(it: Account): AccountResponse = AccountResponse.wrap(AccountApiEndpointType.CHANGE_PASSWORD, it)
}

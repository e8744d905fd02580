/*
 * Wraps an Account as an AccountResponse for CHANGE_ACCOUNT_DATA, and is a stateless singleton
 * object because the endpoint type never varies.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal object ChangeAccountDataResponseWrapper :
    Function1<Account, AccountResponse> {
    override fun invoke(account: Account): AccountResponse {
        return AccountResponse.wrap(AccountApiEndpointType.CHANGE_ACCOUNT_DATA, account)
    }
}

/*
 * Turns an Account into an AccountResponse tagged ORDER_IDFA through AccountResponse.wrap, and as
 * a stateless object one instance serves every caller.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal object OrderIdfaResponseMapper : (Account) -> AccountResponse {
    override fun invoke(account: Account): AccountResponse =
        AccountResponse.wrap(AccountApiEndpointType.ORDER_IDFA, account)
}

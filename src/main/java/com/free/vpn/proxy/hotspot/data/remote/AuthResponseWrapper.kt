/*
 * Maps a fetched Account to an AccountResponse tagged with the endpoint type fixed at
 * construction, via AccountResponse.wrap, so one instance serves a single endpoint.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal class AuthResponseWrapper(private val targetEndpoint: AccountApiEndpointType) :
    Function1<Account, AccountResponse> {
    override fun invoke(account: Account): AccountResponse {
        return AccountResponse.wrap(targetEndpoint, account)
    }
}

/*
 * Turns an account returned by the subscription registration call into an AccountResponse tagged
 * with the MAKE_DESCRIPTION endpoint type.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

/**
 * A stateless singleton, so one instance can be passed wherever an (Account) -> AccountResponse
 * function is expected.
 */
object RegisterSubscriptionToResponse : (Account) -> AccountResponse {
    override fun invoke(account: Account): AccountResponse {
        return AccountResponse.wrap(
            endpointType = AccountApiEndpointType.MAKE_DESCRIPTION,
            response = account
        )
    }
}

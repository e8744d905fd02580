/*
 * Runs once a coin-charge response arrives. It ignores the response body and authenticates again
 * with the stored token, with forceProfile set to true.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.h74
import okhttp3.ResponseBody

internal object ChargeCoinsAuth: (ApiResponse<ResponseBody>) -> h74 {
    override fun invoke(it: ApiResponse<ResponseBody>): h74 {
        // The settings object has to be an AccountRepository2, or this cast throws.
        val token = (AccountRepository.settings as AccountRepository2).getToken()
        return AccountRepository.auth(token, forceProfile = true)
    }
}

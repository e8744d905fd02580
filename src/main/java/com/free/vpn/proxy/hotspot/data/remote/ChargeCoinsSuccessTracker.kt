/*
 * Sends an analytics event with a success result for a coin-charge response, recording the API
 * host and the number of coins charged.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.concatInt
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker
import okhttp3.ResponseBody

internal class ChargeCoinsSuccessTracker(private val domain: String, private val count: Int): (ApiResponse<ResponseBody>?) -> Unit {
    override fun invoke(response: ApiResponse<ResponseBody>?) {
        // A null response sends no event. The response body is never logged, and the response data
        // is always an empty string.
        if (response != null) {
            Tracker.track(AccountApiEvent(
                    endpointType = AccountApiEndpointType.CHARGE_COINS,
                    apiSource = domain,
                    result = AccountApiResult.SUCCESS,
                    requestData = concatInt("Coins: ", count),
                    responseData = ""
            ))
        }
    }
}

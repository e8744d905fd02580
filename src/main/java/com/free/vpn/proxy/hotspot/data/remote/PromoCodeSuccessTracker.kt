/*
 * Reports a successful promo-code check to the analytics Tracker. The event carries the API
 * domain, the request's log string and the response serialized as JSON.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.free.vpn.proxy.hotspot.data.model.auth.PromoCodeCheckResponse
import com.ig.analytics.sdk.Tracker

internal class PromoCodeSuccessTracker(private val domain: String, private val request: AuthRequest) :
    (PromoCodeCheckResponse?) -> Unit {

    override fun invoke(response: PromoCodeCheckResponse?) {
        // A null response is dropped silently, so no event at all is sent for it.
        if (response != null) {
            // The event copies the response's own errorCode, so a SUCCESS event can still record
            // whatever code the body contains.
            Tracker.track(
                AccountApiEvent(
                    endpointType = AccountApiEndpointType.PROMO_CODE,
                    apiSource = domain,
                    result = AccountApiResult.SUCCESS,
                    requestData = request.logString(),
                    responseData = response.jsonString(),
                    errorCode = response.errorCode
                )
            )
        }
    }
}

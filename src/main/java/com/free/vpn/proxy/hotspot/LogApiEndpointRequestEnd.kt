/*
 * Builds one InternalApiEvent from a finished call's details and hands it to the analytics
 * Tracker. The arguments map one to one onto the event's fields: domain, api and endpoint types,
 * result, request preview, failure response preview, error message, and duration in milliseconds.
 * The function returns nothing and checks none of its arguments.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.ig.analytics.sdk.Tracker

/** Reports one finished call to an internal api with its request, the answer when it failed, and its duration. */
fun logApiEndpointRequestEnd(
    apiDomain: String,
    internalApiType: InternalApiType,
    apiEndpointType: InternalApiEndpointType,
    result: InternalApiResult,
    requestBodyPreview: String,
    responseBodyPreviewIfFailed: String,
    errorMessage: String,
    durationMs: Long,
) {
    Tracker.track(
        InternalApiEvent(
            domain = apiDomain,
            apiType = internalApiType,
            endpointType = apiEndpointType,
            result = result,
            requestData = requestBodyPreview,
            responseData = responseBodyPreviewIfFailed,
            message = errorMessage,
            timeMillis = durationMs,
        )
    )
}

/*
 * Builds an analytics event describing one account API call, on top of the MEvent base class. The
 * constructor takes the endpoint, source, outcome, request and response payloads, a message and an
 * optional error code. createParams adds these entries to the base parameter map, and getLogString
 * turns that same map into its text.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.api

import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.model.MEvent

private const val KEY_ENDPOINT_TYPE = "EndpointType"
private const val KEY_RESULT = "Result"
private const val KEY_REQUEST_DATA = "RequestData"
private const val KEY_RESPONSE_DATA = "ResponseData"
private const val KEY_MESSAGE = "message"

class AccountApiEvent(
    private val endpointType: AccountApiEndpointType,
    private val apiSource: String,
    private val result: AccountApiResult,
    private var requestData: String = "",
    private var responseData: String = "",
    private var message: String = "",
    private val errorCode: Int? = null,
) : MEvent("AccountApiEvents", System.currentTimeMillis()) {
    override fun createParams(): MutableMap<String, String> {
        return super.createParams().apply {
            put(KEY_ENDPOINT_TYPE, endpointType.name)
            put("ApiSource", apiSource)
            put(KEY_RESULT, result.name)
            put(KEY_REQUEST_DATA, requestData)
            put(KEY_RESPONSE_DATA, responseData)

            put(KEY_MESSAGE, message)

            put("bandwidthType", IntentUtils.bandwidthType())

            // The key is added only when the caller passed an error code, so it is missing rather
            // than empty when there is none.
            errorCode?.let {
                put("errorCode", it.toString())
            }
        }
    }

    /**
     * This calls createParams again, so the bandwidth type is read at logging time and may differ
     * from an earlier call.
     */
    override fun getLogString(): String = buildString {
        append("Event: AccountApiEvent\n")
        createParams().forEach { key, value ->
            append("$key: $value\n")
        }
    }

    override fun getProject() = 620

    override fun getQuery() = "metric=AccountApiEvent&value=1"
}

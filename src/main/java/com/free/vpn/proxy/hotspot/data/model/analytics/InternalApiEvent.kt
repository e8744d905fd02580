/*
 * Describes one call to the app's internal API as an analytics event. The constructor captures the
 * domain, the kind of call, the endpoint, the outcome and the payloads, and createParams flattens
 * them into the string map that getLogString also prints. The MEvent timestamp is taken at
 * construction; timeMillis is a separate value that holds the measured response time.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.IntentUtils
import com.ig.analytics.sdk.model.MEvent

class InternalApiEvent(
    val domain: String,
    val apiType: InternalApiType,
    val endpointType: InternalApiEndpointType,
    val result: InternalApiResult,
    var requestData: String = "",
    var responseData: String = "",
    var message: String = "",
    var timeMillis: Long
) : MEvent("InternalApiEvent", System.currentTimeMillis()) {

    /**
     * Bandwidth type is read each time params are built, not when the event is constructed, so two
     * calls can report different values. timeMillis is sent twice: as raw digits (for example
     * 1500) and as formatted by ColorResolver.
     */
    override fun createParams(): MutableMap<String, String?> {
        return super.createParams().also { p ->
            p["domain"] = domain
            p["apiType"] = apiType.name
            p["endpointType"] = endpointType.name
            p["result"] = result.name
            p["requestData"] = requestData
            p["responseData"] = responseData
            p["message"] = message
            p["responseTimeMillis"] = timeMillis.toString()
            p["responseTime"] = ColorResolver.formatResponseTime(timeMillis)
            p["bandwidthType"] = IntentUtils.bandwidthType()
        }
    }

    override fun getLogString(): String {
        return buildString {
            append("Event: InternalApiEvent\n")
            createParams().forEach { (k, v) -> append("$k: $v\n") }
        }
    }

    override fun getProject(): Int {
        return 620
    }

    override fun getQuery(): String {
        return "metric=InternalApiEvents&value=1"
    }

}

/*
 * Reports a connection-cascade step with its attempt count, failure details and two formatted
 * timestamps. Its keys differ from ConnectionCascadeEvent: attemptCount replaces tryCount,
 * ServerIP replaces ServerDomain and Hoster replaces Hosting. createParams adds these fields to
 * the superclass parameters each time it is called. getLogString reuses that map, so the log
 * always mirrors what is sent.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.ig.analytics.sdk.model.MEvent

/**
 * New version of analytics [ConnectionCascadeEvent] with renamed fields:
 * [ConnectionCascadeEvent.cascadeSsid] -> [ConnectionCascadeEventV2.cascadeSSID]
 * [ConnectionCascadeEvent.ssid] -> [ConnectionCascadeEventV2.sessionSSID]
 */
class ConnectionCascadeEventV2(
    val event: CascadeEventV2,
    val cascadeSSID: String,
    val sessionSSID: String,
    val attemptCount: Int,
    val server: Server?,
    val cascadeEventTS: Long,
    val sessionEventTS: Long,
    val failReason: VpnErrorType? = null,
    val failMessage: String? = null
) : MEvent("ConnectionCascadeEventV2", System.currentTimeMillis()) {

    companion object {
        /**
         * Pattern for both timestamps: hours, minutes, seconds and milliseconds joined by colons,
         * so no date part is sent.
         */
        private const val EVENT_TS_FORMAT = "HH:mm:ss:SSS"
    }

    override fun getProject(): Int = 620

    override fun getQuery(): String = "metric=ConnectionCascadeEventV2&value=1"

    override fun createParams(): Map<String, String> {
        val params = super.createParams()
        params["cascadeSSID"] = cascadeSSID
        params["sessionSSID"] = sessionSSID
        params["event"] = event.name
        // failMessage and failReason default to null and both go through ViewUtils2.toParamValue,
        // and ?.name keeps a null failReason from throwing.
        params["failMessage"] = ViewUtils2.toParamValue(failMessage)
        params["failReason"] = ViewUtils2.toParamValue(failReason?.name)
        params["attemptCount"] = attemptCount.toString()

        params["cascadeSessionTime"] = ViewUtils2.toParamValue(ColorResolver.formatTimestamp(cascadeEventTS, EVENT_TS_FORMAT))
        params["sessionTime"] = ViewUtils2.toParamValue(ColorResolver.formatTimestamp(sessionEventTS, EVENT_TS_FORMAT))

        // A null server adds none of the eight server keys.
        server?.let {
            params["ServerGUID"] = it.guid
            params["ServerName"] = it.city
            params["ServerIP"] = it.domain
            params["ServerCountry"] = it.country
            params["ServerCountryName"] = it.countryName
            params["ServerProtocol"] = it.group
            params["ServerSubType"] = ViewUtils2.toParamValue(it.subtype)
            params["Hoster"] = it.hoster
        }
        return params
    }

    override fun getLogString(): String {
        val builder = StringBuilder("ConnectionCascadeEvent: \n").apply {
            // Keys are sorted so the output order does not depend on the map's iteration order.
            createParams().entries.sortedBy { it.key }.forEach { (key, value) ->
                append("$key: $value\n")
            }
        }
        return builder.toString()
    }
}

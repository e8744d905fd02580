/*
 * Describes one step of a connection cascade as an analytics event. The constructor stamps the
 * creation time into MEvent, createParams adds the fields to the parameters the superclass
 * supplies, and getLogString prints those same parameters. Because message is a var, a value set
 * after construction still appears in any later createParams call.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.ig.analytics.sdk.model.MEvent

class ConnectionCascadeEvent(
    val cascadeSsid: String,
    val ssid: String,
    val tryCount: Int,
    val server: Server?,
    val event: CascadeEvent,
    var message: String = ""
) : MEvent("ConnectionCascadeEvent", System.currentTimeMillis()) {

    override fun getProject(): Int = 620

    override fun getQuery(): String = "metric=ConnectionCascadeEvents&value=1"

    override fun createParams(): Map<String, String> {
        val params = super.createParams()
        params["cascadeSsid"] = cascadeSsid
        params["sessionId"] = ssid
        params["event"] = event.name
        params["message"] = message
        params["tryCount"] = tryCount.toString()
        // With no server, all seven Server* and Hosting keys are left out rather than sent empty.
        server?.let {
            params["ServerGUID"] = it.guid
            params["ServerName"] = it.city
            params["ServerDomain"] = it.domain
            params["ServerCountry"] = it.country
            params["ServerCountryName"] = it.countryName
            params["ServerProtocol"] = it.group
            params["Hosting"] = it.hoster
        }
        return params
    }

    override fun getLogString(): String {
        val builder = StringBuilder("Event: ConnectionCascadeEvent\n").apply {
            // Sorting by key gives a stable order, and String order puts capitals first, so
            // ServerGUID prints before cascadeSsid.
            createParams().entries.sortedBy { it.key }.forEach { (key, value) ->
                append("$key: $value\n")
            }
        }
        return builder.toString()
    }
}

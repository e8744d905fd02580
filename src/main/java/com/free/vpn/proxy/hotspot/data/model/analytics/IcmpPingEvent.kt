/*
 * Reports the outcome of an ICMP ping test against one server as an analytics event. createParams
 * copies packet loss, byte count, average and median times and the error state from the IcmpResult
 * into the base parameter map. It adds the server's domain, city, country and group. result is a
 * var, so the numbers sent are whatever it holds when createParams runs. getLogString prints that
 * same map.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.servertest.icmp.IcmpResult
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.ig.analytics.sdk.model.MEvent

data class IcmpPingEvent(
    val server: Server,
    var result: IcmpResult
) : MEvent("IcmpPingEvent", System.currentTimeMillis()) {

    companion object {

        private const val PARAM_ERROR_MESSAGE = "errorMessage"

        private const val PARAM_IS_ERROR = "isError"

        private const val PARAM_MEDIAN_TIME = "medianTime"

        private const val PARAM_AVERAGE_TIME = "averageTime"

        private const val PARAM_TOTAL_BYTES = "totalBytes"

        private const val PARAM_PACKET_LOSS = "packetLossPercent"

        private const val PARAM_SERVER_DOMAIN = "serverDomain"

        private const val PARAM_SERVER_NAME = "serverName"

        private const val PARAM_SERVER_COUNTRY = "serverCountry"

        private const val PARAM_SERVER_PROTOCOL = "serverProtocol"
    }

    override fun getProject(): Int = 620

    override fun getQuery(): String = "metric=icmp_android&value=1"

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()

        params[PARAM_PACKET_LOSS] = result.packageLoss.toString()
        params[PARAM_TOTAL_BYTES] = result.totalBytes.toString()
        params[PARAM_AVERAGE_TIME] = result.averagePingTime.toString()
        params[PARAM_MEDIAN_TIME] = result.medianPingTime.toString()
        params[PARAM_IS_ERROR] = result.isError.toString()
        params[PARAM_ERROR_MESSAGE] = result.errorMessage.toString()

        params[PARAM_SERVER_DOMAIN] = server.domain
        params[PARAM_SERVER_NAME] = server.city
        params[PARAM_SERVER_COUNTRY] = server.countryName
        // The protocol is taken from server.group, the same field ConnectionStatusV2Event sends as
        // serverType.
        params[PARAM_SERVER_PROTOCOL] = server.group
        return params
    }

    override fun getLogString(): String {
        val builder: StringBuilder = StringBuilder("IcmpPingEvent\n")
        // The entries are not sorted, so the log order follows the map's iteration order.
        createParams().forEach { (key, value) ->
            builder.append("$key: $value\n")
        }
        return builder.toString()
    }
}

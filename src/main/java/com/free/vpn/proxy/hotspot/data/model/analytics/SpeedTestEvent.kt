/*
 * Turns one iperf speed test against a server into an analytics event. The constructor stamps the
 * time, and createParams merges the result metrics and server details into the inherited parameter
 * map. getLogString renders that same map for logging.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.servertest.iperf.IperfResult
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.ig.analytics.sdk.model.MEvent

data class SpeedTestEvent(
    val server: Server,
    val result: IperfResult,
) : MEvent("SpeedTestEvent", System.currentTimeMillis()) {

    /**
     * These are the parameter keys. The transfer, serverName and serverProtocol keys carry
     * totalTransferredData, the city and the group respectively.
     */
    companion object {
        private const val PARAM_METHOD = "method"
        private const val PARAM_MEDIAN_BITRATE = "medianBitrate"
        private const val PARAM_AVERAGE_BITRATE = "averageBitrate"
        private const val PARAM_IS_ERROR = "isError"
        private const val PARAM_ERROR_MESSAGE = "errorMessage"
        private const val PARAM_TRANSFER_BITS = "transfer"
        private const val PARAM_SERVER_DOMAIN = "serverDomain"
        private const val PARAM_SERVER_NAME = "serverName"
        private const val PARAM_SERVER_COUNTRY = "serverCountry"
        private const val PARAM_SERVER_PROTOCOL = "serverProtocol"
    }

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()
        params[PARAM_METHOD] = "iperf"
        params[PARAM_MEDIAN_BITRATE] = result.medianSpeed.toString()
        params[PARAM_AVERAGE_BITRATE] = result.averageSpeed.toString()
        params[PARAM_IS_ERROR] = result.isError.toString()
        // If errorMessage is null, toString yields the text null, so the key is still sent rather
        // than skipped.
        params[PARAM_ERROR_MESSAGE] = result.errorMessage.toString()
        params[PARAM_TRANSFER_BITS] = result.totalTransferredData.toString()
        params[PARAM_SERVER_DOMAIN] = server.domain
        params[PARAM_SERVER_NAME] = server.city
        params[PARAM_SERVER_COUNTRY] = server.countryName
        params[PARAM_SERVER_PROTOCOL] = server.group

        return params
    }

    override fun getProject(): Int {
        return 620
    }

    override fun getQuery(): String {
        return "metric=speedtest_android&value=1"
    }

    /**
     * Calls createParams afresh, so each log line matches a reported key and value.
     */
    override fun getLogString(): String {
        val sb = StringBuilder()
        sb.append("SpeedTestEvent\n")
        for ((key, value) in createParams()) {
            sb.append("$key: $value\n")
        }
        return sb.toString()
    }
}

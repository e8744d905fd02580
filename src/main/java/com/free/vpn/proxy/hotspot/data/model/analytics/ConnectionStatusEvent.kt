/*
 * Reports a VPN session status change for one server, with optional speed, traffic, domain,
 * load-time and session-length measurements. Callers can set the var fields after construction,
 * and createParams and getLogString read them at call time. Both skip any number that is zero or
 * less and any string that StringUtils.isBlank rejects, so unset defaults never appear. The log is
 * written field by field and leaves out the server load, country fields, GUID and bandwidth type
 * that createParams sends. formatTime turns sessionTime into a clock-style string for both
 * outputs.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import android.annotation.SuppressLint
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.ig.analytics.sdk.model.MEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Here server is non-null, unlike in the cascade events, so every event carries all eight server
 * keys, including ServerLoad.
 */
class ConnectionStatusEvent(
    val sessionUUID: String,
    val server: Server,
    val event: Event,
    var message: String = "",
    var bitrate: Long = 0,
    var bitrateString: String = "",
    var trafficStatsSend: Long = 0,
    var trafficStatsSendReadable: String = "",
    var trafficStatsReceived: Long = 0,
    var trafficStatsReceivedReadable: String = "",
    var domain: String = "",
    var loadTimeMillis: Long = 0,
    var sessionTime: Long = 0
) : MEvent("ConnectionStatusEvent", System.currentTimeMillis()) {

    override fun getProject(): Int = 620

    /**
     * Unlike the cascade events, the metric name here does not match the class name.
     */
    override fun getQuery(): String = "metric=connectionStatusNew&value=1"

    override fun createParams(): Map<String, String> {
        val params = super.createParams()
        params["sessionId"] = sessionUUID
        params["event"] = event.name
        params["message"] = message
        params["ServerName"] = server.city
        params["ServerDomain"] = server.domain
        params["ServerLoad"] = server.load.toString()
        params["ServerCountry"] = server.country
        params["ServerCountryName"] = server.countryName
        params["ServerProtocol"] = server.group
        params["Hoster"] = server.hoster
        params["ServerGUID"] = server.guid
        // Each optional metric is added only when set: a bitrate of 0 (the default) or below adds
        // no SpeedBitrateBytes key. The readable twin is checked separately, so one can appear
        // without the other.
        if (bitrate > 0) {
            params["SpeedBitrateBytes"] = bitrate.toString()
        }
        if (!StringUtils.isBlank(bitrateString)) {
            params["SpeedBitrateReadable"] = bitrateString
        }
        if (trafficStatsSend > 0) {
            params["TrafficStatsSendBits"] = trafficStatsSend.toString()
        }
        if (!StringUtils.isBlank(trafficStatsSendReadable)) {
            params["TrafficStatsSendReadable"] = trafficStatsSendReadable
        }
        if (trafficStatsReceived > 0) {
            params["TrafficStatsReceivedBits"] = trafficStatsReceived.toString()
        }
        if (!StringUtils.isBlank(trafficStatsReceivedReadable)) {
            params["TrafficStatsReceivedReadable"] = trafficStatsReceivedReadable
        }
        if (!StringUtils.isBlank(domain)) {
            params["Domain"] = domain
        }
        if (loadTimeMillis > 0) {
            params["LoadTime"] = loadTimeMillis.toString()
        }
        // A positive sessionTime adds both the raw milliseconds and the formatted form; for
        // example, 3,725,000 gives SessionTime 3725000 and SessionTimeReadable 01:02:05.
        if (sessionTime > 0) {
            params["SessionTime"] = sessionTime.toString()
            params["SessionTimeReadable"] = formatTime(sessionTime)
        }
        // bandwidthType is read from IntentUtils on every createParams call, so it can differ from
        // its value when the event was created.
        params["bandwidthType"] = IntentUtils.getBandwidthType()

        return params
    }

    override fun getLogString(): String {
        val builder = StringBuilder("ConnectionStatusEvent\n").apply {
            // Lines follow the same skip rules as createParams, but values are written
            // unformatted, and LoadTime and SessionTime get a milliseconds suffix.
            append("SessionId: ").append(sessionUUID).appendLine()
            append("Event: ").append(event.name).appendLine()
            append("Message: ").append(message).appendLine()
            append("ServerName: ").append(server.city).appendLine()
            append("ServerDomain: ").append(server.domain).appendLine()
            append("ServerProtocol: ").append(server.group).appendLine()
            append("Hoster: ").append(server.hoster).appendLine()
            if (bitrate > 0) {
                append("SpeedBitrateBytes: ").append(bitrate).appendLine()
            }
            if (!StringUtils.isBlank(bitrateString)) {
                append("SpeedBitrateReadable: ").append(bitrateString).appendLine()
            }
            if (trafficStatsSend > 0) {
                append("TrafficStatsSendBits: ").append(trafficStatsSend).appendLine()
            }
            if (!StringUtils.isBlank(trafficStatsSendReadable)) {
                append("TrafficStatsSendReadable: ").append(trafficStatsSendReadable).appendLine()
            }
            if (trafficStatsReceived > 0) {
                append("TrafficStatsReceivedBits: ").append(trafficStatsReceived).appendLine()
            }
            if (!StringUtils.isBlank(trafficStatsReceivedReadable)) {
                append("TrafficStatsReceivedReadable: ").append(trafficStatsReceivedReadable)
                    .appendLine()
            }
            if (!StringUtils.isBlank(domain)) {
                append("Domain: ").append(domain).appendLine()
            }
            if (loadTimeMillis > 0) {
                append("LoadTime: ").append(loadTimeMillis).append(" milliseconds").appendLine()
            }
            if (sessionTime > 0) {
                append("SessionTime: ").append(sessionTime).append(" milliseconds").appendLine()
                append("SessionTimeReadable: ").append(formatTime(sessionTime)).appendLine()
            }
        }

        return builder.toString()
    }

    /**
     * Treats the duration as an offset from the epoch and prints only hours, minutes and seconds,
     * so the range is 00:00:00 to 23:59:59 and 90,000,000 ms (25 hours) prints 01:00:00.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatTime(time: Long): String {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val formatter =
            SimpleDateFormat("HH:mm:ss")
        // UTC keeps the device time zone out of the result; at UTC+3, 3,725,000 ms would otherwise
        // print 04:02:05.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date(time))
    }
}


private const val SERVER_COUNTRY = "ServerCountry"

private const val SERVER_HOSTER = "Hoster"

private const val SESSION_TIME = "SessionTime"

private const val SERVER_DOMAIN = "ServerDomain"

private const val SERVER_COUNTRY_NAME = "ServerCountryName"

private const val SERVER_PROTOCOL = "ServerProtocol"

private const val DOMAIN = "Domain"

private const val KEY_MESSAGE = "message"

private const val LOAD_TIME = "LoadTime"

private const val IS_TEST = "isTest"

private const val RESULT = "result"

private const val SERVER_NAME = "ServerName"

private const val SESSION_TIME_READABLE = "SessionTimeReadable"

private const val SERVER_LOAD = "ServerLoad"

private const val SESSION_ID = "sessionId"

private const val SPEED_BITRATE = "SpeedBitrateBytes"

private const val SPEED_BITRATE_READABLE = "SpeedBitrateReadable"

private const val TRAFFIC_STATS_RECEIVED_BITS = "TrafficStatsReceivedBits"

private const val TRAFFIC_STATS_RECEIVED_READABLE = "TrafficStatsReceivedReadable"

private const val TRAFFIC_STATS_SEND_BITS = "TrafficStatsSendBits"

private const val TRAFFIC_STATS_SEND_READABLE = "TrafficStatsSendReadable"

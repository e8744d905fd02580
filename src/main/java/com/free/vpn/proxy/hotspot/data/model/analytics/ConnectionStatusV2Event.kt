/*
 * Builds an analytics event for one step of a VPN connection attempt on top of the SDK's MEvent
 * base. createParams starts from the base class's map and adds the status, the connection and
 * cascade identifiers, server details, contact fields, a fixed app version string, the current
 * time in two forms and two formatted durations. Server, email and phone values pass through
 * safeArg before being stored. getLogString calls createParams again, so every log line recomputes
 * the time fields.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.formatDateTime
import com.free.vpn.proxy.hotspot.formatDuration
import com.free.vpn.proxy.hotspot.safeArg
import com.free.vpn.proxy.hotspot.utcTimestamp
import com.ig.analytics.sdk.model.MEvent

/**
 * The base event time is captured at construction, but createParams reads
 * System.currentTimeMillis() again, so timestampUtc and CNTime show when the params are built, not
 * when the event was created.
 */
class ConnectionStatusV2Event(
    val status: Status,
    val connectionSsid: String,
    val cascadeSsid: String,
    val server: Server?,
    val cascadeEventTS: Long,
    val sessionEventTS: Long,
    val email: String?,
    val phone: String?,
) : MEvent(STATS_NAME, System.currentTimeMillis()) {

    companion object {
        private const val STATS_NAME = "connectionStatusNewAndroid"

        private const val K_STATUS = "status"

        private const val K_CASCADE_ID = "cascadeConnectionId"

        private const val K_CONNECTION_ID = "connectionId"

        private const val K_IP_ADDRESS = "IPAddress"

        private const val K_SERVER_TYPE = "serverType"

        private const val K_SERVER_SUB_TYPE = "serverSubType"

        private const val K_HOSTER = "hoster"

        private const val K_SERVER_NAME = "serverName"

        private const val K_SERVER_LOCATION = "serverLocation"

        private const val K_EMAIL = "email"

        private const val K_PHONE = "phone"

        private const val K_TIMESTAMP_UTC = "timestampUtc"

        private const val K_CN_TIME = "CNTime"

        private const val K_APP_VERSION = "appVersion"

        private const val CN_TIME_PATTERN = "dd-MM-yyyy HH:mm:ss"

        private const val EVENT_TS_FORMAT = "HH:mm:ss:SSS"
    }

    /**
     * Constants are written in lowercase because status.name is sent as is, for example
     * touch_disconnect_connected; renaming a constant changes the reported value.
     */
    enum class Status {
        touch_connect,
        connecting,
        connected,
        failed_connect,
        touch_disconnect_connecting,
        touch_disconnect_connected
    }

    /**
     * The same project number, 620, is returned by the other analytics events shown here.
     */
    override fun getProject(): Int {
        return 620
    }

    override fun getQuery(): String {
        return "metric=$STATS_NAME&value=1"
    }

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()

        params[K_STATUS] = status.name
        params[K_CASCADE_ID] = cascadeSsid
        params[K_CONNECTION_ID] = connectionSsid
        params[K_IP_ADDRESS] = safeArg(server?.domain)
        params[K_SERVER_TYPE] = safeArg(server?.group)
        params[K_SERVER_SUB_TYPE] = safeArg(server?.subtype)
        params[K_HOSTER] = safeArg(server?.hoster)
        params[K_SERVER_NAME] = safeArg(server?.city)
        // This key is a literal and has no constant in the companion object.
        params["ServerGUID"] = safeArg(server?.guid)
        params[K_SERVER_LOCATION] = safeArg(server?.countryName)
        params[K_EMAIL] = safeArg(email)
        params[K_PHONE] = safeArg(phone)
        params[K_APP_VERSION] = "3.5.9cn_seo_d"

        // The two time fields come from separate clock reads, so they can differ by a few
        // milliseconds.
        params[K_TIMESTAMP_UTC] = utcTimestamp(System.currentTimeMillis()).toString()
        params[K_CN_TIME] = formatDateTime(System.currentTimeMillis(), CN_TIME_PATTERN)
        params["cascadeSessionTime"] = safeArg(formatDuration(cascadeEventTS))
        params["sessionTime"] = safeArg(formatDuration(sessionEventTS))

        return params
    }

    override fun getLogString(): String {
        val builder: StringBuilder = StringBuilder("$STATS_NAME: \n")

        // Sorting by key gives a stable log order whatever order the map returns.
        createParams().entries.sortedBy { it.key }.forEach { (key, value) ->
            builder.append("$key: $value\n")
        }

        return builder.toString()
    }
}

package com.free.vpn.proxy.hotspot.data.model.analytics

/**
 * These names are private to this file, so only code here can use them. The string values are the
 * keys that get reported, so changing a value renames the reported field.
 */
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

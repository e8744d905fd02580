/*
 * Gson-mapped timing and limit settings for a cascade of server connection attempts, with a
 * default for every field. Timeouts and delays are Long values whose defaults go through
 * DimensionUtils.toMillis, counts are Int, and the TLS probe falls back to
 * DefaultCascadeConfig.defaultTlsProbe.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.DefaultCascadeConfig
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.google.gson.annotations.SerializedName

data class ServersCascadeConfig (
    @SerializedName("network_unavailable_wait_timeout")
    val networkUnavailableWaitTimeout: Long = DimensionUtils.toMillis(20),
    @SerializedName("server_reconnect_timeout") val serverReconnectTimeout: Long = DimensionUtils.toMillis(30),
    @SerializedName("server_reconnect_attempts") val serverReconnectAttempts: Int = 1,
    @SerializedName("server_connect_timeout") val serverConnectTimeout: Long = DimensionUtils.toMillis(30),
    @SerializedName("ip_wait_max_timeout") val ipWaitMaxTimeout: Long = DimensionUtils.toMillis(20),
    @SerializedName("cascade_total_timeout") val cascadeTotalTimeout: Long = DimensionUtils.toMillis(180),
    @SerializedName("cascade_server_count_limit") val cascadeServerCountLimit: Int = 12,
    @SerializedName("cascade_one_country_try_limit") val cascadeOneCountryTryLimit: Int = 4,
    @SerializedName("server_change_delay_same_protocol") val serverChangeDelaySameProtocol: Long = DimensionUtils.toMillis(3),
    @SerializedName("server_change_delay_different_protocol") val serverChangeDelayDifferentProtocol: Long = 0,
    @SerializedName("tls_probe") val tlsProbe: TlsProbe = DefaultCascadeConfig.defaultTlsProbe,
)

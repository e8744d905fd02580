/*
 * Holds ping settings from config JSON: an enabled switch, packet size, sequence count, and delays
 * in seconds.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; keys missing
 * from JSON keep true or -1.
 */
data class PingConfig(
    @SerializedName("enabled") var enabled: Boolean = true,
    @SerializedName("packet_size") var packetSize: Int = -1,
    @SerializedName("icmp_seq_count") var icmpSeqCount: Int = -1,
    @SerializedName("start_delay_seconds") var startDelaySeconds: Long = -1L,
    @SerializedName("interval_seconds") var intervalSeconds: Long = -1L,
    @SerializedName("max_timeout_seconds") var maxTimeoutSeconds: Long = -1L
)

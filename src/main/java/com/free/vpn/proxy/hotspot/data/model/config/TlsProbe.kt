/*
 * Gson-mapped TLS probing settings: on/off switch, per-probe timeout, allowed failed attempts and
 * the URLs to probe, each with a Kotlin default.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.DimensionUtils
import com.google.gson.annotations.SerializedName

data class TlsProbe(
    @SerializedName("probe_enabled") val enabled: Boolean = true,
    @SerializedName("probe_timeout") val probeTimeout: Long = DimensionUtils.toMillis(3L),
    @SerializedName("probe_fail_attempts") val probeFailAttempts: Int = 3,
    @SerializedName("probe_urls") val probeUrls: List<String> = emptyList()
)

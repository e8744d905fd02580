/*
 * Configures web page tests parsed by Gson from JSON: an on switch, timeout, delay and interval
 * values in seconds, and an optional list of tests.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * The timing fields default to -1, and tests may be null.
 */
data class WebPageTestConfig(
    @SerializedName("enabled") var enabled: Boolean = true,
    @SerializedName("max_timeout_seconds") var maxTimeoutSeconds: Long = -1L,
    @SerializedName("start_delay_seconds") var startDelaySeconds: Long = -1L,
    @SerializedName("min_interval_seconds") var minIntervalSeconds: Long = -1L,
    @SerializedName("page_tests") var tests: List<PageTest>?,
)

/*
 * Holds iperf run settings from JSON: enabled flag, port, duration, start delay, session limit,
 * minimum interval and two date conditions.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Numeric defaults are -1, or 0 for port; both conditions must be passed.
 */
data class IperfConfig(

    @SerializedName("enabled")
    var enabled: Boolean = true,

    @SerializedName("port")
    var port: Int = 0,

    @SerializedName("test_duration")
    var testDuration: Long = -1L,

    @SerializedName("create_date_condition")
    var createDateCondition: Condition?,

    @SerializedName("install_date_condition")
    var installDateCondition: Condition?,

    @SerializedName("start_delay_seconds")
    var startDelaySeconds: Long = -1L,

    @SerializedName("app_session_limit")
    var appSessionLimit: Int = -1,

    @SerializedName("min_interval_seconds")
    var minIntervalSeconds: Long = -1L
)

/*
 * Gson-mapped trial settings; keys absent from the JSON keep the defaults of five minutes and
 * false.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class TrialOptions(
    @SerializedName("trial_duration_minutes")
    val trialDurationMinutes: Long? = 5L,
    @SerializedName("use_trial_servers_only")
    val useTrialServersOnly: Boolean? = false,
)

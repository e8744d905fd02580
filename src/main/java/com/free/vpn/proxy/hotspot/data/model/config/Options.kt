/*
 * Carries the trigger settings of a notification as parsed from JSON, each left null when absent.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON key condition fills the type property, and the minute and day thresholds are whole Long
 * counts.
 */
data class Options(
    @SerializedName("condition")
    val type: ConditionalType?,
    @SerializedName("days_to_expire")
    val daysToExpire: List<DaysToExpireOpts>?,
    @SerializedName("minutes_from_trial_ends")
    val minutesFromTrialEnds: Long?,
    @SerializedName("days_from_last_use")
    val daysFromLastUse: Long?,
    @SerializedName("trigger_discount")
    val triggerDiscount: Boolean?,
)

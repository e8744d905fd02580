package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Options for the preoffer configuration.
 *
 * @param oneTimeDiscount One-time discount value.
 * @param timeLimitMinutes Time limit for the offer in minutes.
 */
data class PreofferOptions(
    @SerializedName("one_time_discount")
    val oneTimeDiscount: Float?,
    @SerializedName("time_limit_minutes")
    val timeLimitMinutes: Long?
)

/*
 * Gson model for a discount offer's flag, time limit in minutes and percentage.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class DiscountOfferConfig(
    @SerializedName(value = "enabled")
    val enabled: Boolean = false,
    @SerializedName(value = "time_limit_minutes")
    val timeLimitMinutes: Long?,
    @SerializedName(value = "discount_percentage")
    val discountPercentage: Float?,
)

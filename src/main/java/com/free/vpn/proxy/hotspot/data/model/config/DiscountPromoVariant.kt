/*
 * Gson model for one discount promo variant: id, weight, type, metric parameter, two discount
 * multipliers and nested display settings.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * The real and title multipliers come from separate JSON keys and can hold different values;
 * nested objects stay null when absent.
 */
data class DiscountPromoVariant(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "weight")
    val weight: Int,
    @SerializedName(value = "type")
    val type: DiscountPromoVariantType?,
    @SerializedName(value = "metric_param")
    val metricParam: String?,
    @SerializedName(value = "discount_multiplier_real")
    val discountMultiplierReal: Float?,
    @SerializedName(value = "discount_multiplier_title")
    val discountMultiplierTitle: Float?,
    @SerializedName(value = "main_screen_banner")
    val mainScreenBanner: MainScreenBannerConf?,
    @SerializedName(value = "preoffer_options")
    val preofferOptions: PreofferOptions?,
)

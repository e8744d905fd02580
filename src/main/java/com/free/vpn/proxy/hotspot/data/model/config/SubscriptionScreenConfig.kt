/*
 * Gson-mapped subscription screen settings: promo code switch and multiplier, promo titles and
 * subscription list, each null when absent.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class SubscriptionScreenConfig(
    @SerializedName("promo_code_enabled") val promoCodeEnabled: Boolean?,
    @SerializedName("promo_code_multiplier") val promoCodeMultiplier: Float?,
    @SerializedName("promo_titles") val promoTitles: PromoTitleHolder?,
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionConfig>?
)

/*
 * Wraps the list of weighted discount promo variants; null when the JSON lacks "variants".
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class DiscountPromoConfig(
    @SerializedName("variants")
    val variants: List<DiscountPromoVariant>?
)

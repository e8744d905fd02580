/*
 * Variant display types; Gson matches JSON strings to the annotated names, not the constant names.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class DiscountPromoVariantType {
    @SerializedName("default")
    Default,

    @SerializedName("no_banner")
    NoBanner,

    @SerializedName("preoffer")
    Preoffer
}

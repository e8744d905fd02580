/*
 * Gson model of the lifetime offer promo: an enabled flag, an optional subscription item and a
 * nullable list of weighted test variants.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class LifetimeOfferPromoConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("subscription")
    val subscription: SubscriptionItem?,

    @SerializedName("variants")
    val testVariants: List<LifetimeOfferVariant>?,
)

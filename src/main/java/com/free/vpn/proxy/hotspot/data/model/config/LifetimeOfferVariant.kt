/*
 * Gson model of one lifetime offer test variant: its id, raw type string and weight, plus optional
 * timeout, starting count, randomizer and delay settings, all of which may be null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class LifetimeOfferVariant(

    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("weight")
    val weight: Int,

    @SerializedName("timeout_minutes")
    val timeoutMinutes: Int? = 20,

    @SerializedName("start_items_count")
    val startItemsCount: Int? = 500,

    @SerializedName("randomizer_enabled")
    val randomizerEnabled: Boolean? = false,

    @SerializedName("random_percent")
    val randomPercent: Float? = 0.3f,

    @SerializedName("delay_ms")
    val delayMs: Long? = null,
) {

    /**
     * Worked out again on each read from the raw type string, so an unknown or differently cased
     * value still gives a type, falling back to TIME.
     */
    val variantType: LifetimeOfferTestVariantType
        get() = LifetimeOfferTestVariantType.fromString(type)
}

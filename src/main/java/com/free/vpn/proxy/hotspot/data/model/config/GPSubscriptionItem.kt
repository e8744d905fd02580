/*
 * Gson-mapped Play subscription entry carrying display flags, texts and ids, plus a derived id
 * that joins the Play product id with its offer tags.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * For gpItemId, gpProductId "monthly" with tags ["trial", "promo"] gives "monthly.trial.promo",
 * null or empty tags give "monthly", and a null gpProductId with ["trial"] gives ".trial".
 */
data class GPSubscriptionItem(
    @SerializedName("position") val position: Int,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("special_offer_label") val specialOfferLabel: Boolean,
    @SerializedName("default") val default: Boolean,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("gp_product_id") val gpProductId: String?,
    @SerializedName("offer_tags") val offerTags: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("label_text") val labelText: String?,
) {
    // Play product id followed by the offer tags, each prefixed with "."
    val gpItemId: String
        get() = (gpProductId ?: "") + offerTags.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.filterNotNull()
            ?.joinToString(".", ".")
            .orEmpty()
}

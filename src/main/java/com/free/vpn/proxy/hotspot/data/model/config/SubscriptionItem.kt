/*
 * Gson-mapped entry for one subscription offer: order, flags, product, display texts, price and
 * preferred processings, with two derived properties computed on each read.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.google.gson.annotations.SerializedName

data class SubscriptionItem(
    @SerializedName("position") val position: Int,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("default") val default: Boolean,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("title_1") val title1: SectionText?,
    @SerializedName("title_2") val title2: SectionText?,
    @SerializedName("subtitle_1") val subtitle1: SectionText?,
    @SerializedName("subtitle_2") val subtitle2: SectionText?,
    @SerializedName("section_2_bias") val section2Bias: Float?,
    @SerializedName("special_offer_label") val specialOfferLabel: LabelText?,
    @SerializedName(value = "tail_label", alternate = ["tail"]) val tailLabel: SectionText?,
    @SerializedName("price") val price: Float?,
    @SerializedName("preferred_processings") val preferredProcessings: List<String>?
) {
    /**
     * Recomputed on every access; a missing list yields an empty list, otherwise each string is
     * parsed through Processing.parse in order.
     */
    val preferredProcessingTypes: List<Processing>
        get() = preferredProcessings?.map { Processing.parse(it) }.orEmpty()

    /**
     * Case-insensitive substring check, so a name like Premium LIFETIME Plan gives true; a null
     * name gives false.
     */
    val isLifetime: Boolean
        get() = productName?.contains("lifetime", true) ?: false
}

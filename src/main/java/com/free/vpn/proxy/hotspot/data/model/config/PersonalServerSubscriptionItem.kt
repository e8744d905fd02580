/*
 * Holds one subscription entry as Gson reads it from config JSON. It has flags, a position, a
 * price with its period, a product id suffix, and paired English and Chinese texts.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce non-null Kotlin types. A missing position or flag key leaves 0 or false,
 * and absent strings or amount stay null.
 */
data class PersonalServerSubscriptionItem(
    @SerializedName("position") val position: Int,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("default") val default: Boolean,
    @SerializedName("special") val special: Boolean,
    @SerializedName("name_en") val nameEN: String?,
    @SerializedName("name_cn") val nameCN: String?,
    @SerializedName("product_id_suffix") val productIdSuffix: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("amount") val amount: Float?,
    @SerializedName("subtitle_en") val subtitleEN: String?,
    @SerializedName("subtitle_cn") val subtitleCN: String?,
    @SerializedName("description_en") val descriptionEN: String?,
    @SerializedName("description_cn") val descriptionCN: String?,
)

/*
 * Holds up to three promo title strings, each in English and Chinese, read from snake_case JSON
 * keys such as promo_1_en; any absent key stays null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PromoTitleConf(
    @SerializedName("promo_1_en")
    val promo1En: String?,
    @SerializedName("promo_1_cn")
    val promo1Cn: String?,
    @SerializedName("promo_2_en")
    val promo2En: String?,
    @SerializedName("promo_2_cn")
    val promo2Cn: String?,
    @SerializedName("promo_3_en")
    val promo3En: String?,
    @SerializedName("promo_3_cn")
    val promo3Cn: String?,
)

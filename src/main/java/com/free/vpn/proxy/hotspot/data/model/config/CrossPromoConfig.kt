/*
 * Holds cross-promotion settings read by Gson: an enabled flag with a declared default of false,
 * display settings, banner and promo URLs, and a fallback banner resource name stored as a string.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class CrossPromoConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("show_conf")
    val showConf: CrossPromoShowConf?,

    @SerializedName("banner_url")
    val bannerUrl: String?,

    @SerializedName("fallback_banner_res_id")
    val fallbackBannerResId: String?,

    @SerializedName("promo_url")
    val promoUrl: String?,
)

/*
 * Gson model of the main screen banner's label, title and subtitle text, each held as separate
 * nullable en and cn strings read from JSON keys with those suffixes.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class MainScreenBannerConf(

    @SerializedName("label_en")
    val labelEN: String?,

    @SerializedName("label_cn")
    val labelCN: String?,

    @SerializedName("title_en")
    val titleEN: String?,

    @SerializedName("title_cn")
    val titleCN: String?,

    @SerializedName("subtitle_en")
    val subtitleEN: String?,

    @SerializedName("subtitle_cn")
    val subtitleCN: String?,
)

/*
 * Holds Gson-mapped settings for a promotional popup: English and Chinese title and subtitle text,
 * an optional action and whether the user can close it.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PromoPopupConfig(
    @SerializedName("enabled")
    val enabled: Boolean = true,
    @SerializedName("titleEN")
    val titleEN: String?,
    @SerializedName("titleCN")
    val titleCN: String?,
    @SerializedName("subtitleEN")
    val subtitleEN: String?,
    @SerializedName("subtitleCN")
    val subtitleCN: String?,
    @SerializedName("action")
    val action: PromoAction?,
    @SerializedName("closable")
    val isClosable: Boolean?
)

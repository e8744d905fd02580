/*
 * Holds the ad button settings read by Gson from JSON: an on/off flag, English and Chinese titles,
 * and a link.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class AdsButtonConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("title_en")
    val titleEN: String?,

    @SerializedName("title_cn")
    val titleCN: String?,

    @SerializedName("url")
    val url: String?
) {
    /**
     * Prints all four fields, both titles included.
     */
    override fun toString(): String {
        return "AdsButtonConfig(enabled=$enabled, titleEN=$titleEN, titleCN=$titleCN, url=$url)"
    }
}

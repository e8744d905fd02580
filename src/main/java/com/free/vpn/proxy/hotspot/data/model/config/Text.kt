/*
 * Holds an English and a Chinese string from config and picks one by locale.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Text(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("en") val en: String?,
    @SerializedName("cn") val cn: String?
) {
    fun text(locale: Locale): String {
        val en = this.en
        val cn = this.cn
        // Only the country is compared: a CN-country locale gets cn, any other gets en, with no
        // fallback between them.
        if (locale.country == Locale.CHINA.country) {
            cn?.let { return it }
        } else {
            en?.let { return it }
        }
        return ""
    }
}

/*
 * Holds a JSON label with a type and English and Chinese text.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class LabelText(
    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("type")
    val type: Int?,

    @SerializedName("en")
    val en: String?,

    @SerializedName("cn")
    val cn: String?
) {
    /**
     * Null or unknown type values become Default.
     */
    val labelType: LabelType get() = LabelType.parse(type)

    fun text(locale: Locale): String {
        val enText: String? = en
        val cnText: String? = cn
        // Matches on country only, so zh_CN gives cn and zh_TW gives en; a null pick gives an
        // empty string.
        val result = if (locale.country == Locale.CHINA.country) {
            cnText
        } else {
            enText
        } ?: ""
        return result
    }
}

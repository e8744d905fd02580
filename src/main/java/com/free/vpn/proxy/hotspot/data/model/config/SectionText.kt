/*
 * Gson-mapped text block with English and Chinese strings, enabled flag and bias; text returns one
 * string by locale.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class SectionText(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("bias") val bias: Float?,
    @SerializedName("en") val en: String?,
    @SerializedName("cn") val cn: String?
) {
    fun text(locale: java.util.Locale): String {
        val en = en.orEmpty()
        val cn = cn.orEmpty()
        // Only the country is compared, so a CN locale gets cn even when empty, and all others get
        // en.
        return if (locale.country == java.util.Locale.CHINA.country) cn else en
    }

}

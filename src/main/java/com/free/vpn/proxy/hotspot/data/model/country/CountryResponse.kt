/*
 * Gson models for a country JSON object, where every field is nullable with a null default so
 * absent keys deserialize without failing.
 */
package com.free.vpn.proxy.hotspot.data.model.country

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("name") val name: CountryNameResponse? = null,
    @SerializedName("idd") val idd: CountryIddResponse? = null,
    @SerializedName("flags") val flags: CountryFlagResponse? = null
) {
    data class CountryNameResponse(
        @SerializedName("common") val name: String? = null
    )

    data class CountryIddResponse(
        @SerializedName("root") val root: String? = null,
        @SerializedName("suffixes") val suffixes: List<String>? = null
    ) {
        // With exactly one suffix the full code is root + suffix, otherwise only the root
        val mcc: String?
            get() = if (suffixes != null && suffixes.size == 1) {
                // For example root "+4" with suffixes ["4"] yields "+44".
                root + suffixes.first()
            } else {
                // Root "+1" with many suffixes yields just "+1"; an empty or null suffix list also
                // lands here.
                root
            }
    }

    data class CountryFlagResponse(
        @SerializedName("png") val pngFlagUrl: String? = null
    )

}

/*
 * Describes an app update offer parsed by Gson from JSON: a title and text to show, a critical
 * flag, version strings, a version code and the update link.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class UpdateConfig(
    @SerializedName("update_info_title") val title: String,
    @SerializedName("update_info_text") val description: String,
    @SerializedName("critical") var critical: Boolean = false,
    @SerializedName("display_version") val displayVersion: String,
    @SerializedName("version") val version: String,
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("update_link") val link: String,
)

/*
 * Describes one option read from JSON, where every field defaults to null, so missing keys and a
 * no-argument instance both leave it null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class OptionResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("title_cn")
    val titleCn: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("data")
    val data: String? = null,
)

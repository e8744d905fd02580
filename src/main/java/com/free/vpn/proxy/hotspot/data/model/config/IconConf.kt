/*
 * Pairs an icon type with a path; both may be null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class IconConf(
    @SerializedName("type")
    val type: IconType?,
    @SerializedName("path")
    val path: String?
)

/*
 * Nullable key/value option read by Gson; absent JSON keys leave fields null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class DaysToExpireOpts(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: Int?
)

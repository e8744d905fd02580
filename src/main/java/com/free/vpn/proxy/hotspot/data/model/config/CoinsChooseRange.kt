/*
 * Holds the minimum, maximum and default coin amounts, each read by Gson from the matching JSON
 * key.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class CoinsChooseRange(
    @SerializedName("min")
    val min: Int,

    @SerializedName("max")
    val max: Int,

    @SerializedName("default")
    val default: Int,
)

/*
 * Gson model pairing a currency name with the multiplier stored under the JSON key "value".
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class CurrencyModel(
    val name: String,
    @SerializedName("value")
    val multiplier: Float,
)

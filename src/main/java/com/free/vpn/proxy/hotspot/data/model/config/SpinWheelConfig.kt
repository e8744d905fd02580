/*
 * Gson model holding a nullable list of spin wheel variants.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class SpinWheelConfig(
    @SerializedName("variants")
    val variants: List<SpinWheelConfigVariant>?
)

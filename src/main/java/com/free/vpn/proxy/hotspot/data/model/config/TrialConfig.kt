/*
 * Gson-mapped trial configuration holding an optional list of trial variants.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class TrialConfig(
    @SerializedName("variants") val variants: List<TrialVariant>?
)

/*
 * Describes one trial variant read from config: a string id, an integer weight, and an optional
 * type, metric label and options.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class TrialVariant(
    @SerializedName("id")
    val id: String,
    @SerializedName("weight")
    val weight: Int,
    @SerializedName("type")
    val type: TrialType?,
    @SerializedName("metric_param")
    val metricParam: String?,
    @SerializedName("options")
    val options: TrialOptions?,
)

/*
 * Gson model for a subscription config with id, weight and two item lists.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * The general items list is also filled from an "items" or "default" key in the JSON.
 */
data class SubscriptionConfig(
    @SerializedName("id")
    val id: String,
    @SerializedName("weight")
    val weight: Int,
    @SerializedName(value = "general", alternate = ["items", "default"])
    val items: List<SubscriptionItem>?,
    @SerializedName("vip")
    val vipItems: List<SubscriptionItem>?,
)

/*
 * Names one group of subscription items by id and weight; items is null when absent.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PersonalServersSubscriptionConfig(
    @SerializedName("id") val id: String,
    @SerializedName("weight") val weight: Int,
    @SerializedName("items") val items: List<PersonalServerSubscriptionItem>?,
)

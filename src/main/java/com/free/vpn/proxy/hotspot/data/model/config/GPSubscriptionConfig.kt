/*
 * Gson-mapped subscription config that groups regular and VIP Play items, which can be looked up
 * by their combined Play id.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class GPSubscriptionConfig(
    @SerializedName("id") val id: String,
    @SerializedName("weight") val weight: Int,
    @SerializedName("items") val items: List<GPSubscriptionItem>?,
    @SerializedName("vip") val vipSubscriptions: List<GPSubscriptionItem>?,
) {
    /**
     * Searches items first and then vip, so items wins on duplicates; returns null when neither
     * list matches or both are null.
     */
    fun resolveSubscriptionByGPId(id: String): GPSubscriptionItem? {
        return items?.firstOrNull { it.gpItemId == id } ?: vipSubscriptions?.firstOrNull { it.gpItemId == id }
    }
}

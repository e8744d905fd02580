/*
 * Holds a promo action's raw type and value strings, converting type to PromoActionType on each
 * read.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PromoAction(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?
) {
    val actionType: PromoActionType
        get() = PromoActionType.fromString(type)
}

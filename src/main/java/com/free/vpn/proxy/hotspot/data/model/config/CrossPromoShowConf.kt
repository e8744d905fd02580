/*
 * Gson-read cross-promo display settings; every field is nullable, so absent JSON keys stay null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class CrossPromoShowConf(
    @SerializedName("percentage")
    val percentage: Int?,
    @SerializedName("first_launch_delay_minutes")
    val firstLaunchDelayMinutes: Long?,
    @SerializedName("show_type")
    val showTypeString: String?
) {
    /**
     * Parsed again on each read; a missing or unknown string gives null.
     */
    val showType: CrossPromoShowType?
        get() = CrossPromoShowType.fromString(showTypeString)
}

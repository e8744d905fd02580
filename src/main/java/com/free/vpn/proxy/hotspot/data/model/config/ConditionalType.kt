/*
 * Lists the triggers for conditional offers; Gson maps JSON values through the @SerializedName
 * annotations, while fromString matches the separate type strings.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class ConditionalType(val type: String) {
    @SerializedName("subscription_ends")
    SUBSCRIPTION_ENDS("subscription_ends"),
    @SerializedName("subscription_expired")
    SUBSCRIPTION_EXPIRED("subscription_expired"),
    @SerializedName("trial_expired")
    TRIAL_EXPIRED("trial_expired"),
    @SerializedName("trial_daly")
    TRIAL_DAILY("trial_daily"),
    @SerializedName("retention")
    RETENTION("retention");

    companion object {
        /**
         * Returns null when no entry's type equals the input exactly; the match is case-sensitive.
         */
        fun fromString(type: String): ConditionalType? {
            return entries.firstOrNull { it.type == type }
        }
    }
}

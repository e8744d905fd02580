package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.google.gson.annotations.SerializedName

/**
 * Gson may leave a missing "enabled" as false and any other absent field null, so callers must
 * handle nulls.
 */
data class AdConfig(
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("showSubscriptionStatus")
    val showSubscriptionStatus: List<SubscriptionStatus>?, // List of subscription statuses to show ads

    @SerializedName("startDelayMinutes")
    val startDelayMinutes: Long?, // Delay before showing the ad in minutes

    @SerializedName("timeoutMinutes")
    val timeoutMinutes: Long?, // Timeout for the ad in minutes

    @SerializedName("adLinks")
    val adLinks: List<String>? // List of ad links
)

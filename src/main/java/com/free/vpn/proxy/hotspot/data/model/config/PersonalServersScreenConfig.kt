/*
 * Wraps the subscription groups for the personal-servers screen; Gson fills the list from "plans",
 * "subscriptions" or "items".
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PersonalServersScreenConfig(
    @SerializedName(value = "plans", alternate = ["subscriptions", "items"]) val personalServersSubscriptions: List<PersonalServersSubscriptionConfig>?
)

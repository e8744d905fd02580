/*
 * Holds the Zendesk base URL, app ID and client ID read by Gson, each nullable.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class ZendeskConfig(
    @SerializedName("baseUrl") val baseUrl: String?,
    @SerializedName("appId") val appId: String?,
    @SerializedName("clientId") val clientId: String?
)

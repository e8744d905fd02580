/*
 * Holds an error notice parsed by Gson from JSON: an on switch, a message, and a link with its
 * button text.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class UiError(
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("message") val message: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("link_button") val linkButton: String?,
)

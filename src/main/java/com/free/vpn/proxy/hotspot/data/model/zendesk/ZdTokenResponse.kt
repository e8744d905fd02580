/*
 * Holds a numeric code and token string read by Gson.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.google.gson.annotations.SerializedName

data class ZdTokenResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("token")
    val token: String,
)

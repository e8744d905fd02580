/*
 * Gson model of one response choice, with every field nullable so absent JSON keys stay null.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import com.google.gson.annotations.SerializedName

data class Choice(
    @SerializedName("message") val message: GptMessage?,
    @SerializedName("finish_reason") val finishReason: String?,
    @SerializedName("index") val index: Int?
)

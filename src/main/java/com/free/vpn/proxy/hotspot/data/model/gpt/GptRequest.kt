/*
 * Gson request body carrying the model name, streaming flag and the ordered message list.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import com.google.gson.annotations.SerializedName

data class GptRequest(
    @SerializedName("model") val model: String,
    @SerializedName("stream") val stream: Boolean,
    @SerializedName("messages") val messages: List<GptMessage>
)

/*
 * Gson model of a reply's usage object; each token count is null when its key is missing.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import com.google.gson.annotations.SerializedName

data class GptUsageStats(
    @SerializedName("prompt_tokens")
    val promptTokensCount: Int?,

    @SerializedName("completion_tokens")
    val completionTokensCount: Int?,

    @SerializedName("total_tokens")
    val totalTokensCount: Int?,
)

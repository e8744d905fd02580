package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * When "domains" is missing, Gson can still leave this non-null list null.
 */
data class GptConfig(
    @SerializedName("show_error_screen") val showErrorScreen: Boolean,
    @SerializedName("domains") val domains: List<String>,
    @SerializedName("gpt_model") val model: String?,
    @SerializedName("history_limit") val historyTokensLimit: Long?
)

/*
 * Holds settings parsed from JSON under snake_case keys such as gpt_model and history_limit; the
 * model and history limit are nullable.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class GptConfig(
    @SerializedName("show_error_screen") val showErrorScreen: Boolean = false,
    @SerializedName("domains") val domains: List<String> = emptyList(),
    @SerializedName("gpt_model") val model: String? = null,
    @SerializedName("history_limit") val historyTokensLimit: Long? = null
)

/*
 * Lists config actions, each read from JSON by Gson under its own key, while fromString maps a key
 * string back to its constant.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class Action(val key: String) {
    @SerializedName("subscription") SUBSCRIPTION("subscription"),
    @SerializedName("main") MAIN("main"),
    @SerializedName("support") SUPPORT("support"),
    @SerializedName("share") SHARE("share"),
    @SerializedName("trial_welcome") TRIAL_WELCOME("trial_welcome"),
    @SerializedName("gpt") GPT("gpt"),
    ;

    companion object {
        fun fromString(action: String): Action {
            // Matching is exact and case-sensitive, so an unknown key or "Share" falls back to
            // MAIN.
            return entries.firstOrNull { it.key == action } ?: MAIN
        }
    }
}

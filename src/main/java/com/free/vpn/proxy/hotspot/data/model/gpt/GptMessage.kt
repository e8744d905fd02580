/*
 * Gson-mapped chat message whose role and content may both be null.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import com.google.gson.annotations.SerializedName

data class GptMessage(
    @SerializedName("role")
    val role: String?,
    @SerializedName("content")
    val content: String?,
) {
    /**
     * Recomputed from the raw role string on every read, never cached.
     */
    val authorRole: Role?
        get() = Role.parse(role)
}

/*
 * Gson model of a completion reply; every field is nullable because absent JSON keys stay null.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import com.google.gson.annotations.SerializedName

data class GptResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("object") val obj: String?,
    @SerializedName("created") val createdAt: Long?,
    @SerializedName("model") val model: String?,
    @SerializedName("usage") val usageStats: GptUsageStats?,
    @SerializedName("choices") val choices: List<Choice?>?,
    @SerializedName("error") val errorBody: ErrorBody?,
) {
    /**
     * True when the JSON held an error object, even if choices are also present.
     */
    val hasError: Boolean
        get() = errorBody != null
}

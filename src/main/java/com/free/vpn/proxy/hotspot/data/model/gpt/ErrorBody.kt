/*
 * Gson model of an API error object that maps message, type and code to prefixed property names.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("message") val errorMessage: String?,
    @SerializedName("type") val errorType: String?,
    @SerializedName("param") val param: String?,
    @SerializedName("code") val errorCode: String?
)

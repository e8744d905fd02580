/*
 * Models a Gson-serialized payload whose JSON keys match the property names.
 */
package com.free.vpn.proxy.hotspot.data.model.socket

import com.google.gson.annotations.SerializedName

/**
 * Only userId is required; platform, version and deviceId are nullable.
 */
data class SocketJoinEvent(
    @SerializedName("userId") val userId: String,
    @SerializedName("platform") val platform: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("deviceId") val deviceId: String?,
)

/*
 * Holds the client, IP address and location details found under a comment's system metadata; any
 * of them may be null when absent.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.google.gson.annotations.SerializedName

data class SystemMetaData(
    @SerializedName("client")
    val client: String?,
    @SerializedName("ip_address")
    val ipAddress: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("latitude")
    val lat: Double?,
    @SerializedName("longitude")
    val lon: Double?,
)

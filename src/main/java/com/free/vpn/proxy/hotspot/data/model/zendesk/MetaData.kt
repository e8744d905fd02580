/*
 * Wraps the nested "system" object of a comment's metadata JSON.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("system")
    val systemMetaData: SystemMetaData?
)

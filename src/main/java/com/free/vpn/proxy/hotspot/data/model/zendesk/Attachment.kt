/*
 * Gson fills this from one attachment JSON object, matching each field by its @SerializedName key;
 * every field except id and deleted may come back null.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("id")
    val id: Long,
    @SerializedName("content_url")
    val contentUrl: String?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("size")
    val size: Long?,
    @SerializedName("deleted")
    val deleted: Boolean,
)

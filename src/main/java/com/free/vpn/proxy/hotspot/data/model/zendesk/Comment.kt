/*
 * Gson maps one comment JSON object onto this class, with its metadata and attachment list nested
 * as their own model types.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.free.vpn.proxy.hotspot.data.model.zendesk.tools.ZdDateAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The created_at value is converted by ZdDateAdapter into a Long. The body text may arrive in
 * three forms, raw, HTML and plain, and each may be null.
 */
data class Comment(
    @SerializedName("id")
    val id: Long,
    @SerializedName("author_id")
    val authorId: Long,
    @SerializedName("body")
    val body: String?,
    @SerializedName("html_body")
    val htmlBody: String?,
    @SerializedName("plain_body")
    val plainBody: String?,
    @JsonAdapter(ZdDateAdapter::class)
    @SerializedName("created_at")
    val createdAtDate: Long?,
    @SerializedName("metadata")
    val metaData: MetaData?,
    @SerializedName("attachments")
    val attachments: List<Attachment>?
)

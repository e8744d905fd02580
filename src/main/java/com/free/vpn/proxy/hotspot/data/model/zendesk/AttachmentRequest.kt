/*
 * Pairs a local file with its key and media kind for upload.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import java.io.File

data class AttachmentRequest(
    val rawId: String,
    val file: File,
    val attachmentType: AttachmentType
)

/*
 * Turns an attachment request into one multipart form part, using rawId as the field name and
 * streaming the attachment file as its body.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk.mapper

import com.free.vpn.proxy.hotspot.data.model.zendesk.AttachmentRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun AttachmentRequest.toMultipartBody() = MultipartBody.Part.createFormData(
    name = rawId,
    filename = file.name,
    body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull()),
)

/*
 * Carries one comment submission: the user id, the message text and optional attachment files,
 * which are turned into multipart parts for upload.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.free.vpn.proxy.hotspot.data.model.zendesk.mapper.toMultipartBody
import okhttp3.MultipartBody

class ZdCommentRequest(
    val userId: String,
    val message: String,
    var attachments: Array<AttachmentRequest>? = null
) {
    /**
     * Builds a fresh map keyed by each attachment's rawId. A null array gives an empty map, and a
     * repeated rawId keeps only the last part.
     */
    fun getAttachmentMap():Map<String,MultipartBody.Part>{
        val map = mutableMapOf<String ,MultipartBody.Part>()
        attachments?.forEach {
            map[it.rawId] = it.toMultipartBody()
        }
        return map
    }
}

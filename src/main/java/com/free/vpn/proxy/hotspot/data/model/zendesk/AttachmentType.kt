/*
 * The two media kinds an uploaded attachment can be tagged with.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

enum class AttachmentType{
    Image,
    Video,
}

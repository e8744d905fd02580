/*
 * An immutable value holding a site's url, optional icon url and optional title, with equality and
 * hashing over all three fields.
 */
package com.free.vpn.proxy.hotspot

class WebsiteModel(val url: String, val iconUrl: String?, val title: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WebsiteModel) return false

        if (url != other.url) return false
        if (iconUrl != other.iconUrl) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes with a multiplier of 31, using 0 for null fields, so models
        // that are equal also hash alike.
        var result = url.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * A null title prints as null, the same text the template gives a null iconUrl.
     */
    override fun toString(): String =
        "WebsiteModel(url=$url, iconUrl=$iconUrl, title=${title ?: "null"})"
}

/*
 * Maps an action string to a PromoActionType ignoring case, so "web" or "WEB" gives Web, while
 * null or unmatched text gives None.
 */
package com.free.vpn.proxy.hotspot.data.model.config

enum class PromoActionType {
    Support, Web, Email, Share, None;
    companion object {
        fun fromString(value: String?): PromoActionType {
            return try {
                entries.firstOrNull { it.name.lowercase() == value?.lowercase() } ?: None
            } catch (_: Exception) {
                None
            }
        }
    }
}

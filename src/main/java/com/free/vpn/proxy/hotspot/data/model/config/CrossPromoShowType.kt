/*
 * Maps show_type config strings to enum constants, comparing keys case-insensitively.
 */
package com.free.vpn.proxy.hotspot.data.model.config

enum class CrossPromoShowType(val key: String) {

    TRIAL("trial"),
    PAID("paid"),
    ALL("all"),
    EXPIRED("expired");

    companion object {
        /**
         * Returns null when value is null or matches no key; for example, "Paid" gives PAID.
         */
        fun fromString(value: String?): CrossPromoShowType? {
            return try {
                values().firstOrNull {
                    it.key.lowercase() == value?.lowercase()
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}

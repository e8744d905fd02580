/*
 * Turns a config type string into a test variant type, matching keys without regard to case.
 */
package com.free.vpn.proxy.hotspot.data.model.config

enum class LifetimeOfferTestVariantType(val key: String) {
    TIME("time"),
    QUANTITY("quantity");

    companion object {

        fun fromString(value: String?): LifetimeOfferTestVariantType {
            // first throws when no key matches, and runCatching turns that into TIME, so
            // "Quantity" gives QUANTITY while null or "count" gives TIME.
            return runCatching { entries.first { it.key.lowercase() == value?.lowercase() } }
                .getOrDefault(TIME)
        }

    }
}

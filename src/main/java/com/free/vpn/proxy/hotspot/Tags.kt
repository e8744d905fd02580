package com.free.vpn.proxy.hotspot

/**
 * Holds tags as a key-value map.
 */
data class Tags(val tags: Map<String, String>) {
    companion object {
        /**
         * Shared default instance.
         */
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}

/*
 * Message roles paired with their string keys.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

enum class Role(val key: String) {
    Billing("billing"),
    System("system"),
    User("user"),
    Assistant("assistant");

    companion object {
        /**
         * Case-insensitive match on key, e.g. "USER" gives User; null or unknown input gives null.
         */
        fun parse(str: String?) = values().firstOrNull {
            it.key.lowercase() == str?.lowercase()
        }
    }
}

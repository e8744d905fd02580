/*
 * Static helpers for Java callers; orDefault takes the fallback first and the value second.
 */
package com.free.vpn.proxy.hotspot

/** Null fallbacks for response fields. */
object ValueUtils {
    @JvmStatic fun <T> orDefault(default: T, value: T?): T = value ?: default

    @JvmStatic fun orEmpty(value: String?): String = value ?: ""

    @JvmStatic fun trimmed(value: String): String = value.trim()
}

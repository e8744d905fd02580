/*
 * Returns value unless it is null, else default; orDefault(5, null) gives 5.
 */
package com.free.vpn.proxy.hotspot

object NumberExtensions {
    @JvmStatic fun <T> orDefault(default: T, value: T?): T = value ?: default
}

/*
 * Static first-element lookup, where an empty list gives null.
 */
package com.free.vpn.proxy.hotspot

object CollectionsUtils2 {
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
}

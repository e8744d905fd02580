/*
 * Holds a LinkedHashMap exposed only through the read-only Map type, keeping insertion order.
 */
package com.free.vpn.proxy.hotspot

class MapWrapper(map: LinkedHashMap<*, *>) {
    val map: Map<*, *> = map
}

/*
 * Property delegate that forwards every read and write to the supplied reader and writer under a
 * fixed key, without caching anything.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty

class PreferenceDelegate<T>(
    val key: String,
    val defaultProvider: () -> T,
    val reader: (String, T) -> T,
    val writer: (String, T) -> Unit
) {
    /**
     * defaultProvider runs on every read, even when a value is stored, because it is evaluated
     * before reader is called.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        reader.invoke(key, defaultProvider())

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        writer.invoke(key, value)
}

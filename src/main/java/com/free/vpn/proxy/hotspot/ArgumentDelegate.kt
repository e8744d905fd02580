package com.free.vpn.proxy.hotspot

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a fragment argument by key on each access: the value stored under [key] when it is of
 * [type], else [default] (also when there are no arguments).
 */
class ArgumentDelegate<T : Any>(
    private val key: String,
    private val default: T,
    private val type: Class<T>,
    private val arguments: () -> Bundle?,
) : ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("DEPRECATION")
        val value = arguments()?.get(key)
        return if (type.isInstance(value)) type.cast(value)!! else default
    }
}

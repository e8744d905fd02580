package com.free.vpn.proxy.hotspot

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view binding made from its owner (a view holder) on first read and kept. */
class ViewBindingProperty<R, T>(private val viewBinder: (R) -> T) : ReadOnlyProperty<R, T> {
    private var binding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T =
        binding ?: viewBinder(thisRef).also { binding = it }
}

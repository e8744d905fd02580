/*
 * Forwards property reads and writes to the supplied getter and setter, passing the key name and
 * class each time, with a freshly computed default on reads.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty

class PreferenceDelegate2<T>(
	private val name: String,
	private val classOfT: Class<T>,
	private val defaultValue: () -> T,
	private val getter: (String, Class<T>, T) -> Any?,
	private val setter: (String, Class<T>, T) -> Any?
) {
	fun getValue(property: KProperty<*>): T {
		return getter.invoke(name, classOfT, defaultValue()) as T
	}

	fun setValue(property: KProperty<*>, value: T) {
		setter.invoke(name, classOfT, value)
	}
}

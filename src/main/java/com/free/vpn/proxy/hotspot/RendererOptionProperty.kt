/*
 * Property delegate that holds a single value for RendererOptions. Reads always return the stored
 * value. setValue throws IllegalStateException once options.readOnly is true, and in that case
 * leaves the value unchanged.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty

class RendererOptionProperty(
    private var value: Any?,
    private val options: RendererOptions,
) : PropertyDelegate {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): Any? = value

    fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Any?,
    ) {
        if (options.readOnly) throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        this.value = value
    }

    fun describe(): String = "ObservableProperty(value=$value)"

    override fun toString() = describe()
}

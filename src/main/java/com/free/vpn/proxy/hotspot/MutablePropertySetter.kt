/*
 * Exposes a mutable property's setter: invoking it assigns the given value to the property, and
 * both accessors return that same property.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty

/** The setter of a mutable property. */
public class MutablePropertySetter(public val property: MutablePropertyImpl) : PropertyAccessor(), SetterAccessor {
    override fun reflectedProperty(): KProperty<*> = property

    override fun invoke(value: Any?): Unit = property.set(value)

    override fun backingProperty(): PropertyImpl = property
}

/*
 * Wraps a MutablePropertyImpl as a two-argument callable that writes through the property's lazily
 * obtained setter.
 */
package com.free.vpn.proxy.hotspot

class PropertySetterReference(
    override val property: MutablePropertyImpl,
) : PropertySetter(),
    MutableProperty2<Any?, Any?>
{

    // Writes the value through the property's setter
    override operator fun invoke(p1: Any?, p2: Any?) {
        property.setterLazy.invoke().call(p1, p2)
    }

    override fun propertyImpl(): PropertyImpl = property
}

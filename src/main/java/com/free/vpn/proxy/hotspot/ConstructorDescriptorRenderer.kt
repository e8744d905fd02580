/*
 * Builds a JVM-style constructor descriptor by joining each parameter type's descriptor, with no
 * separator, between "<init>(" and ")V".
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Constructor

class ConstructorDescriptorRenderer(
    val constructor: Constructor<*>
) : ArrayUtil2() {
    override fun getDescriptor(): String = constructor.parameterTypes.joinToText(
        separator = "",
        prefix = "<init>(",
        postfix = ")V",
        transform = ReflectLambdas.classDescriptor
    )
}

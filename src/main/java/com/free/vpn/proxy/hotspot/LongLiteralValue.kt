/*
 * Wraps a Long as a constant value whose type is the module's built-in long type.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class LongLiteralValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.longType
    }

    override fun toString(): String {
        // Prints the value with a suffix, so 5 becomes "5.toLong()".
        return "$value.toLong()"
    }
}

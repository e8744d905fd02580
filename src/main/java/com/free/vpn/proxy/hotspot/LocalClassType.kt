/*
 * Holds a KotlinType by value: two instances are equal exactly when their types are equal, and the
 * hash is the type's hash.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class LocalClassType(val type: KotlinType) : AbstractHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalClassType) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "LocalClass(type=$type)"
    }

}

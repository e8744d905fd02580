/*
 * Wraps a class descriptor so it can serve as a key: equality and hash code both come from the
 * descriptor, and the exposed type is its default type.
 */
package com.free.vpn.proxy.hotspot

class ClassDescriptorKey(private val classDescriptor: ClassDescriptorBase) : Extension {

    override fun equals(other: Any?): Boolean {
        // Anything that is not a ClassDescriptorKey, including null, compares as unequal.
        return classDescriptor == (other as? ClassDescriptorKey)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }

    override val type: KotlinType
        get() = classDescriptor.defaultType
}

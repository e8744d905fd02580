/*
 * Immutable pair of a member name and its descriptor with value equality.
 */
package com.free.vpn.proxy.hotspot

class NameAndDescriptor(@JvmField val name: String, @JvmField val descriptor: String) : NameDescriptorBase() {

    /**
     * Joins with a colon: name "foo" and descriptor "()V" give "foo:()V".
     */
    override fun getSignature(): String {
        return name + ':' + descriptor
    }

    override fun getDescriptor(): String =
        descriptor

    override fun getName(): String =
        name

    /**
     * Equal only when both name and descriptor match; hashCode mixes the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameAndDescriptor) return false

        if (name != other.name) return false
        if (descriptor != other.descriptor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + descriptor.hashCode()
        return result
    }


}

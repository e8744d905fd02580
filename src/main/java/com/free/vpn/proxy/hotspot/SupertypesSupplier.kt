/*
 * On invoke, returns one of two things. For kind 0 it gives the descriptors the class member scope
 * contributes, using DescriptorKindFilter.ALL and ALL_NAMES. For any other kind it gives the
 * supertypes of the scope's class descriptor's type constructor.
 */
package com.free.vpn.proxy.hotspot

class SupertypesSupplier(
    @JvmField val context: ClassMemberScope,
    @JvmField val kind: Int
) : Function0<Any?> {

    fun compute(): Collection<*> {
        return when (kind) {
            0 -> {
                val descriptor = DescriptorKindFilter.ALL
                val result = context.contributedDescriptors(descriptor, EmptyOptions.ALL_NAMES)
                result
            }
            else -> {
                val thisDescriptor = context.classDescriptor
                val supertypes = (thisDescriptor.typeConstructor() as SupertypeSource).supertypes()
                supertypes
            }
        }
    }

    override fun invoke(): Any? {
        return compute()
    }
}

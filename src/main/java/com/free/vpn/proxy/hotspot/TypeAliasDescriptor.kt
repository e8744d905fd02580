/*
 * Exposes a type alias as a type constructor. Parameters come from the alias itself, supertypes
 * from its underlying type's constructor, and built-ins from the descriptor.
 */
package com.free.vpn.proxy.hotspot

class TypeAliasDescriptor(val descriptor: TypeAliasDescriptorImpl) : TypeConstructor {
    override fun getDeclarationDescriptor(): ClassifierDescriptor = descriptor

    /**
     * The cast requires the descriptor to also be a TypeAliasDescriptorBase and throws
     * ClassCastException otherwise.
     */
    override fun getParameters(): List<TypeParameterDescriptor> = (descriptor as TypeAliasDescriptorBase).typeConstructorParameters

    override fun getSupertypes(): Collection<KotlinType?> =
        descriptor.getUnderlyingType().getConstructor().getSupertypes()

    override val isDenotable: Boolean
        get() = true

    override val builtIns: BuiltInTypes
        get() = DescriptorResolver.getBuiltIns(descriptor)

    override fun toString(): String = "[typealias " + descriptor.getName().asString() + "]"
}

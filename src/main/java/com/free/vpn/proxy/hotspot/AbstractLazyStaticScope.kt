package com.free.vpn.proxy.hotspot

abstract class AbstractLazyStaticScope(c: LazyResolveContext) : FieldOwner(c, null) {
    // Nothing to add for this scope.
    override fun computeNonDeclaredFunctions(
        result: ArrayList<BlockLabel>,
        name: DescriptorName,
    ) {}

    /**
     * A static scope never offers a companion object descriptor.
     */
    final override fun getCompanionObjectDescriptor(): CompanionDescriptor? = null

    /**
     * Builds the signature with an always-empty third component, and subclasses cannot change
     * this.
     */
    final override fun createMethodDescriptor(
        method: SourceMethod,
        methodTypeParameters: ArrayList<TypeParameter>,
        returnType: ResolvedType,
        valueParameters: List<ValueParameter>,
    ): MethodSignature = MethodSignature(valueParameters, methodTypeParameters, emptyList(), returnType)
}

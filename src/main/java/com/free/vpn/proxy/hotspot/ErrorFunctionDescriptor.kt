/*
 * Models a placeholder function with a special name whose return type is an error type. Its copy
 * operations hand back this same instance instead of building new descriptors. Overridden
 * descriptors are discarded, keyed data lookups yield null, and the copy builder is a
 * SubstitutionProxy over this instance.
 */
package com.free.vpn.proxy.hotspot

class ErrorFunctionDescriptor(
    containingDeclaration: DeclarationDescriptor
) : JavaMethodDescriptor(
    containingDeclaration, null, io.sentry.hints.i.a,
    SubstitutorBase.special("<Error function>"), Kind.DECLARATION, SourceElement.DEFAULT
) {

    init {
        // No receivers or parameters; the return type is an error type.
        val empty = EmptyList
        val type = createErrorType(ErrorTypeKind.RETURN_TYPE_FOR_FUNCTION)
        initialize(null, null, empty, empty, empty, type, Modality.OPEN, EmptyVisibility.DEFAULT)
    }

    /**
     * Left empty so this descriptor never records any overridden functions.
     */
    override fun setOverriddenDescriptors(overriddenDescriptors: Collection<*>) {}

    override fun createCopy(
        kind: Kind,
        newOwner: OwnerDescriptor,
        typeParameters: TypeParameterList?,
        source: SourceElement,
        annotations: AnnotationSet,
        substitutor: SubstitutorBase?
    ): BaseFunctionDescriptor = this

    override fun copy(newOwner: OwnerDescriptor, modality: Modality, visibility: Visibility): CallableDescriptorCopy {
        // The fake-override copy also returns this, so copy yields the same instance whatever
        // owner, modality or visibility is passed.
        copyAsFakeOverride(newOwner, modality, visibility)
        return this
    }

    override fun copyAsFakeOverride(newOwner: OwnerDescriptor, modality: Modality, visibility: Visibility): JavaMethodDescriptor =
        this

    override fun getData(key: DescriptorKey): Any? = null

    override fun isSuspend() = false

    override fun newCopyBuilder(): CopyBuilder = SubstitutionProxy(this)
}

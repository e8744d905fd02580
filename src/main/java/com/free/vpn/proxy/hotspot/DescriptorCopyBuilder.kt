/*
 * Provides a substitutor whose every with-call returns the same builder, so any chain of settings
 * ends in build() handing back exactly the descriptor it was given. A caller asking for a copy
 * with a changed owner, name, visibility, receiver or types therefore gets the original back with
 * nothing changed.
 */
package com.free.vpn.proxy.hotspot

/**
 * Ignores every setting and builds the wrapped descriptor unchanged.
 */
class DescriptorCopyBuilder(
    private val descriptor: CallableMember,
) : SubstitutorBase {
    /**
     * No new object is created, so repeated builds return the same instance.
     */
    override fun build() = descriptor

    override fun withOwner(owner: ChatItem) = this

    override fun withValueParameters(parameters: List<@JvmSuppressWildcards ValueParameterInfo>) = this

    override fun withDispatchReceiver() = this

    override fun withNoDispatchReceiver() = this

    override fun withNoExtensionReceiver() = this

    override fun withModality(modality: Modality) = this

    override fun withVisibility(visibility: DelegatingFilter) = this

    override fun withCopyFlag(value: Boolean?) = this

    override fun withKind(kind: ErrorKind?) = this

    override fun withName(name: DescriptorName) = this

    override fun withInitialSignature(original: CallableDescriptor?) = this

    override fun withSourceElement() = this

    override fun withTypeParameters(parameters: EmptyList) = this

    override fun withNoSubstitution() = this

    override fun withAdditionalAnnotations(additionalAnnotations: AnnotationSet) = this

    override fun withReturnType(type: KotlinType) = this
}

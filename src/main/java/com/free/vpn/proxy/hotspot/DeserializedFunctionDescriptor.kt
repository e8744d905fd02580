/*
 * Describes a class constructor whose data comes from a deserialized ConstructorProto, with the
 * resolvers and tables needed to read it. Shared descriptor data goes to ClassConstructorBase,
 * while init stores the proto-related values. Both newCopyBuilder and copy funnel into createCopy,
 * so every copy reuses this proto, resolvers, tables and container source.
 */
package com.free.vpn.proxy.hotspot

public class DeserializedFunctionDescriptor constructor(
    containingDeclaration: ClassDescriptor3,
    original: SeparatorItem?,
    annotations: AnnotationSet,
    isPrimary: Boolean,
    kind: CallableKind,
    proto: ConstructorProto,
    nameResolver: NameResolver,
    typeTable: ClassResolver,
    versionRequirementTable: VersionRequirementTable,
    containerSource: LabelProvider?,
    source: SourceElement?
) : ClassConstructorBase(
    containingDeclaration, original, annotations, isPrimary, kind,
    source ?: SourceElement.DEFAULT
), DeserializedCallable {
    override val proto: ConstructorProto
    override val nameResolver: NameResolver
    override val typeTable: ClassResolver
    val versionRequirementTable: VersionRequirementTable

    /**
     * These flags are fixed to false whatever the proto holds.
     */
    override fun isExternal(): Boolean = false

    override fun isInline(): Boolean = false

    override fun isSuspend(): Boolean = false

    override fun isTailrec(): Boolean = false

    fun createCopy(
        kind: CallableKind,
        newOwner: OwnerDescriptor,
        original: OriginalCallable?,
        source: SourceElement,
        annotations: AnnotationSet
    ): DeserializedFunctionDescriptor {
        // Owner, original, kind, source and annotations come from the arguments, while isPrimary
        // and the proto data are reused. A newOwner that is not a ClassDescriptor3, or a non-null
        // original that is not a SeparatorItem, throws ClassCastException.
        val descriptor = DeserializedFunctionDescriptor(
            newOwner as ClassDescriptor3,
            original as SeparatorItem?,
            annotations,
            isPrimary,
            kind,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource,
            source
        )
        // hasStableParameterNames is not a constructor argument, so it must be copied by hand, or
        // the copy keeps the base class default.
        descriptor.hasStableParameterNames = this.hasStableParameterNames
        return descriptor
    }

    /**
     * The name argument is not passed on to createCopy.
     */
    override fun newCopyBuilder(
        kind: CallableKind,
        newOwner: OwnerDescriptor,
        original: OriginalCallable?,
        source: SourceElement,
        annotations: AnnotationSet,
        name: CallableName?
    ): CallableDescriptorCopy {
        return createCopy(kind, newOwner, original, source, annotations)
    }

    override val containerSource: LabelProvider?

    override fun copy(
        kind: CallableKind,
        newOwner: OwnerDescriptor,
        original: OriginalCallable?,
        source: SourceElement,
        annotations: AnnotationSet,
        name: CallableName?
    ): ClassConstructorBase {
        return createCopy(kind, newOwner, original, source, annotations)
    }

    init {
        this.proto = proto
        this.nameResolver = nameResolver
        this.typeTable = typeTable
        this.versionRequirementTable = versionRequirementTable
        this.containerSource = containerSource
    }
}

/*
 * A callable descriptor backed by a serialized FunctionProto, together with the name resolver,
 * type table and version requirement table needed to read it; copy builds a sibling descriptor
 * under a new owner, kind, source and annotations while sharing the same proto and tables.
 */
package com.free.vpn.proxy.hotspot

class DeserializedCallableDescriptor(
    containingDeclaration: ChatItem,
    original: DescriptorBase?,
    annotations: AnnotationCollection,
    name: DescriptorName,
    kind: ErrorKind,
    val proto: FunctionProto,
    override val nameResolver: NameResolver,
    override val typeTable: KeyframeList,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: LabelProvider?,
    source: DescriptorSource?
) : DescriptorBase(containingDeclaration, original, annotations, name, kind, source ?: DescriptorSource.DEFAULT),
        DeserializedContainer {

    /**
     * Returns the proto the descriptor was built from.
     */
    override fun toMessageLite(): MutableMessageLite = proto

    override fun copy(
        kind: ErrorKind,
        newOwner: ChatItem,
        original: CallableMember?,
        source: DescriptorSource,
        annotations: AnnotationCollection,
        newName: DescriptorName?
    ): CallableDescriptorCopy {
        // With no new name the current name is kept, so a copy with a null newName only moves the
        // descriptor to a new owner or kind.
        val name = newName ?: getName()
        val descriptor = DeserializedCallableDescriptor(
            containingDeclaration = newOwner,
            original = original as DescriptorBase?,
            annotations = annotations,
            name = name,
            kind = kind,
            proto = proto,
            nameResolver = nameResolver,
            typeTable = typeTable,
            versionRequirementTable = versionRequirementTable,
            containerSource = containerSource,
            source = source
        )
        // isExternal is not a constructor argument, so it must be carried over by hand or the copy
        // would keep its default.
        descriptor.isExternal = isExternal
        return descriptor
    }
}

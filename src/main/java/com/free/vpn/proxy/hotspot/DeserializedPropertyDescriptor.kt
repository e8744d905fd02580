/*
 * Describes a property read from serialized metadata. It passes the usual property attributes up
 * to DescriptorInfo and keeps the proto message, name resolver, type table, version requirement
 * table and container source for later lookups. copy rebuilds the descriptor with a new owner,
 * modality, visibility, original, kind and name, and carries over the same proto and tables.
 */
package com.free.vpn.proxy.hotspot

class DeserializedPropertyDescriptor(
    containingDeclaration: ChatItem,
    original: ContactItem?,
    annotations: AnnotationSet,
    modality: Modality,
    visibility: DelegatingFilter,
    isVar: Boolean,
    name: DescriptorName,
    kind: ErrorKind,
    isLateInit: Boolean,
    isConst: Boolean,
    isExternal: Boolean,
    hasDelegate: Boolean,
    isExpect: Boolean,
    private val proto: ProtoProperty,
    private val nameResolver: NameResolver,
    private val typeTable: KeyframeList,
    private val versionRequirementTable: VersionRequirementTable,
    private val context: LabelProvider?,
) : DescriptorInfo(
        containingDeclaration,
        original,
        annotations,
        modality,
        visibility,
        isVar,
        name,
        kind,
        Task3.none,
        isLateInit,
        isConst,
        isExpect,
        false,
        isExternal,
        hasDelegate,
    ),
    DeserializedContainer {
    override fun getProtoMessage(): ProtoMessage = proto

    /**
     * Answers from the IS_EXTERNAL_PROPERTY bits in proto.flags, not from the isExternal
     * constructor argument.
     */
    override fun isExternal() =
        FlagUtils.getBooleanValue(DescriptorFlags.IS_EXTERNAL_PROPERTY, proto.flags, "IS_EXTERNAL_PROPERTY.get(proto.flags)")

    /**
     * Annotations and the mutable, lateinit, const, delegated and expected state come from this
     * instance. The external value is read again from the proto flags. Only the parameters given
     * here change.
     */
    override fun copy(
        newOwner: ChatItem,
        newModality: Modality,
        newVisibility: DelegatingFilter,
        original: ContactItem?,
        kind: ErrorKind,
        newName: DescriptorName,
    ): DescriptorInfo =
        DeserializedPropertyDescriptor(
            newOwner,
            original,
            annotations,
            newModality,
            newVisibility,
            mutable,
            newName,
            kind,
            lateInit,
            constant,
            isExternal(),
            delegated,
            expected,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            context,
        )

    override fun getTypeTable(): KeyframeList = typeTable

    override fun getNameResolver(): NameResolver = nameResolver

    override fun getContainerSource(): LabelProvider? = context
}

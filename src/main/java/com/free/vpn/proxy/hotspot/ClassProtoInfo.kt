/*
 * Wraps a class proto together with its name resolver and type table. The constructor derives the
 * class id from fqNameIndex, the kind from the CLASS_KIND flag bits and the inner flag from
 * IS_INNER. fqName reports the class id as a single qualified name.
 */
package com.free.vpn.proxy.hotspot

class ClassProtoInfo(
    val classProto: ClassProto,
    nameResolver: NameResolver,
    typeTable: ClassResolver,
    source: SourceElement?,
    outerClass: ClassProtoInfo?
) : ContainerSource(nameResolver, typeTable, source) {

    val outerClass: ClassProtoInfo?

    val classId: ClassId

    val kind: ClassKind

    val isInner: kotlin.Boolean

    init {
        classId = KotlinClassFinderUtils.getClassId(nameResolver, classProto.fqNameIndex)
        // When the flag lookup yields null, the kind falls back to ClassKind.CLASS.
        kind = ProtoFlags.CLASS_KIND.get(classProto.flags) as ClassKind? ?: ClassKind.CLASS
        isInner =
            RetryHelper.getBooleanValue(ProtoFlags.IS_INNER, classProto.flags, "IS_INNER.get(classProto.flags)")
        this.outerClass = outerClass
    }

    override fun fqName(): QualifiedName {
        val fqName = classId.asSingleFqName()
        return fqName
    }
}

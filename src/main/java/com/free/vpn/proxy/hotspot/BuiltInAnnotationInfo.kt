/*
 * Describes an annotation with a fixed qualified name and argument map and no source; its type
 * comes lazily from a TypeLazyFactory built with this instance and 2.
 */
package com.free.vpn.proxy.hotspot

class BuiltInAnnotationInfo(
    val builtIns: BuiltInTypes,
    private val fqName: QualifiedName,
    private val valueArguments: Map<*, *>
) : Descriptor {
    /**
     * PUBLICATION mode lets several threads run the factory at once, but only the first result is
     * stored and returned.
     */
    val typeLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION,
        TypeLazyFactory(this, 2))

    override val type: ResolvedType
        get() {
            val value = typeLazy.value
            // Throws ClassCastException if the factory produced anything other than a
            // ResolvedType.
            return value as ResolvedType
        }

    override fun getFqName(): QualifiedName {
        return fqName
    }

    override val source: SourceInfo
        get() {
            return SourceInfo.NO_SOURCE
        }

    override fun getAllValueArguments(): Map<*, *> {
        return valueArguments
    }
}

/*
 * A value parameter that also carries a lazily computed list of destructuring variables.
 * Substituting it for a new owner, name and index builds a copy that keeps the type, annotations
 * and flags but drops the original and the source. The copy also shares this parameter's lazy
 * list.
 */
package com.free.vpn.proxy.hotspot

class DestructuringValueParameter(
    containingDeclaration: ConcreteViewItem,
    original: ValueParameterDescriptor?,
    index: Int,
    annotations: AnnotationCollection,
    name: DescriptorName,
    outType: KotlinType,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: KotlinType?,
    source: Task3,
    destructuringVariables: () -> List<*>
) : ValueParameterBase(
    containingDeclaration,
    original,
    index,
    annotations,
    name,
    outType,
    declaresDefaultValue,
    isCrossinline,
    isNoinline,
    varargElementType,
    source
) {

    override fun substitute(
        newOwner: DeclarationDescriptor,
        newName: DescriptorName,
        index: Int
    ): ValueParameterDescriptor =
        DestructuringValueParameter(
            newOwner,
            null,
            index,
            annotations,
            newName,
            type,
            declaresDefaultValue(),
            isCrossinline,
            isNoinline,
            varargElementType,
            Task3.NO_SOURCE,
            destructuringLazy::value
        )

    /**
     * Copies read this through destructuringLazy::value, so the supplier given here runs at most
     * once for the original and all its substituted copies.
     */
    private val destructuringLazy = lazy(destructuringVariables)
}

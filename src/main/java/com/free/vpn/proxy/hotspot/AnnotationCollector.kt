/*
 * Adapts AnnotationDescriptor to the AbstractCollector contract. The descriptor's fqName serves as
 * the return type, nested annotations come from whatever DescriptorResolver finds for it, and the
 * collected strings are enum entry names taken from the annotation's arguments.
 */
package com.free.vpn.proxy.hotspot

internal class AnnotationCollector(javaTypeEnhancementState: JavaTypeEnhancementState) :
    AbstractCollector<AnnotationDescriptor>(javaTypeEnhancementState) {

    /**
     * When only type-use annotations are wanted, arguments other than the default-named one
     * contribute nothing. For example, an argument holding an array of two enum values yields both
     * entry names.
     */
    override fun collectAnnotations(
        attr: AnnotationDescriptor,
        collectOnlyTypeUseAnnotations: Boolean,
    ): List<String> = attr.allValueArguments.flatMap { (name, value) ->
        if (collectOnlyTypeUseAnnotations && name != JvmAnnotationNameConstants.DEFAULT_ANNOTATION_NAME) emptyList()
        else value.annotationsOf()
    }

    override fun getReturnType(attr: AnnotationDescriptor): QualifiedName? = attr.fqName

    override fun getAnnotationsOf(attr: AnnotationDescriptor): Iterable<AnnotationDescriptor> =
        DescriptorResolver.findDescriptor(attr)?.annotations ?: emptyList()

    // Flattens array values and collects the entry names of enum values.
    private fun ConstantValue<*>.annotationsOf(): List<String> = when (this) {
        is ArrayValue -> value.flatMap { it.annotationsOf() }
        is EnumValue -> listOf(enumEntryName.asString())
        else -> emptyList()
    }
}

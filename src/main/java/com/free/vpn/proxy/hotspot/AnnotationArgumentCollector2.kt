/*
 * Collects the arguments of one binary annotation as a visitor: each named value goes into the
 * arguments map, and at visitEnd a record for the annotation is appended to the shared results
 * list unless the loader says to skip it. Nested annotations are collected into their own list
 * through a delegating visitor that is handed this object, and array arguments go to a separate
 * argument collector that also gets this object back.
 */
package com.free.vpn.proxy.hotspot

class AnnotationArgumentCollector2(val context: BinaryAnnotationLoader,
                                   val classResolver: HeaderItem,
                                   val annotationClass: ClassId,
                                   val results: MutableList<Any>,
                                   private val sourceElement: Task3
) : AnnotationVisitor {
    private val rootContext = context
    val arguments = HashMap<DescriptorName, ArgumentValue>()

    override fun visitEnd() {
        // The container annotation is dropped when the class in its "value" argument is skipped
        if (annotationClass == JvmAnnotationClassIds.repeatableAnnotationId) {
            val wrappedType = (arguments[DescriptorName.of("value")] as? ClassArgumentValue)?.value as? NormalClassLiteral
            if (wrappedType != null && context.shouldSkip(wrappedType.literal.classId)) return
        }

        // This check applies to every annotation, so a repeatable container kept by the check
        // above can still be dropped by its own class id.
        if (context.shouldSkip(annotationClass)) return

        results += AnnotationRecord(classResolver.type(), arguments, sourceElement)
    }

    override fun visitAnnotation(classId: ClassId, name: DescriptorName?): AnnotationVisitor? {
        val nestedArguments = ArrayList<Any>()
        // The !! makes a null collector from the loader throw here instead of returning a null
        // visitor.
        val visitor = context.newArgumentCollector(classId, Task3.NO_SOURCE, nestedArguments)!!
        return DelegatingAnnotationVisitor(visitor, this, name, nestedArguments)
    }

    override fun visitArray(name: DescriptorName?): AnnotationArgumentVisitor? =
        AnnotationArgumentCollector(rootContext, name, this)

    override fun visitPrimitiveValue(name: DescriptorName?, value: ConstantValue<*>) {
        putArgument(name, ClassArgumentValue(value))
    }

    override fun visitConstantValue(value: Any?, name: DescriptorName?) {
        putArgument(name, BinaryAnnotationLoader.createArgumentValue(rootContext, name, value))
    }

    override fun visitEnumEntry(name: DescriptorName?, enumClassId: ClassId, enumEntryName: DescriptorName) {
        putArgument(name, EnumEntryValue(enumClassId, enumEntryName))
    }

    /**
     * Unnamed values are discarded because the map is keyed by argument name.
     */
    fun putArgument(name: DescriptorName?, value: ArgumentValue) {
        if (name != null) {
            arguments[name] = value
        }
    }
}

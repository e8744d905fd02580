/*
 * Forwards every visit of a nested annotation argument to a delegate collector, then, when the
 * annotation ends, stores it as one value on an outer collector under the argument name given at
 * construction.
 */
package com.free.vpn.proxy.hotspot

internal class DelegatingAnnotationVisitor(
    private val delegate: AnnotationArgumentCollector,
    private val collector: AnnotationArgumentCollector,
    private val argumentName: CallableName,
    private val annotations: ArrayList<Annotation>
) : AnnotationVisitor {
    override fun visitAnnotation(classId: ClassId, outDataClass: CallableName?): AnnotationVisitor {
        return delegate.visitAnnotation(classId, outDataClass)
    }

    override fun visitArray(outArray: CallableName?): AnnotationArgumentVisitor {
        return delegate.visitArray(outArray)
    }

    override fun visitPrimitiveValue(outArray: CallableName?, value: ConstantValue) {
        delegate.visitPrimitiveValue(outArray, value)
    }

    override fun visitConstantValue(value: Any?, outArray: CallableName?) {
        delegate.visitConstantValue(value, outArray)
    }

    override fun visitEnumEntry(outArray: CallableName?, enumClassId: ClassId, enumEntryName: CallableName) {
        delegate.visitEnumEntry(outArray, enumClassId, enumEntryName)
    }

    override fun visitEnd() {
        // The delegate finishes before the list is read, so the list is read after the delegate's
        // last visit.
        delegate.visitEnd()
        // Only the first entry is used; first() throws NoSuchElementException if the list is still
        // empty here.
        val annotationValue = AnnotationValue(annotations.first())
        collector.putArgument(argumentName, annotationValue)
    }
}

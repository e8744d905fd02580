/*
 * Passes each annotation-argument callback on to a wrapped visitor, and on visitEnd also records
 * the last collected argument as an annotation value in the collector. Both private visitor fields
 * hold the same object, so every call reaches one target.
 */
package com.free.vpn.proxy.hotspot

class ForwardingAnnotationVisitor(
    visitor: AnnotationArgumentCollector2,
    private val collector: AnnotationArgumentCollector,
    private val arguments: ArrayList<Descriptor>
) : AnnotationVisitor {
    private val annotationVisitor = visitor
    private val delegate = visitor
    
    override fun visitEnd() {
        annotationVisitor.visitEnd()
        // Runs after the wrapped visitor has finished; arguments must be non-empty and its last
        // element an ArrayClassId, or last() or the cast throws.
        collector.elements.add(AnnotationValue2(arguments.last() as ArrayClassId))
    }
    
    override fun visitAnnotation(classId: ClassId, name: CallableName?): AnnotationVisitor? {
        return delegate.visitAnnotation(classId, name)
    }
    
    override fun visitArray(name: CallableName?): AnnotationArgumentVisitor? {
        return delegate.visitArray(name)
    }
    
    override fun visitPrimitive(name: CallableName?, value: ClassLiteral) {
        delegate.visitPrimitive(name, value)
    }
    
    override fun visitConstant(value: Any?, name: CallableName?) {
        delegate.visitConstant(value, name)
    }
    
    override fun visitEnum(name: CallableName?, enumClassId: ClassId, enumEntryName: CallableName) {
        delegate.visitEnum(name, enumClassId, enumEntryName)
    }
}

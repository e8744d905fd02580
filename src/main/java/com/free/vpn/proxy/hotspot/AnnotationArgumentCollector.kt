/*
 * Collects the elements of one array-valued annotation argument and stores the result on the
 * target when visiting ends. Each visit method converts its input to a value and appends it to
 * elements in visit order. finish then either builds an array constant keyed by the argument name,
 * or, for a container annotation's value argument, adds the repeated annotations' descriptors to
 * target.results.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e

class AnnotationArgumentCollector(
    @JvmField val loader: BinaryAnnotationLoader,
    @JvmField val name: DescriptorName?,
    @JvmField val target: AnnotationArgumentCollector2
) : AnnotationArgumentVisitor {

    /**
     * Filled by the visit methods and read only in finish.
     */
    @JvmField
    val elements = ArrayList<Any?>()

    override fun visitEnum(enumClassId: ClassId, enumEntryName: DescriptorName) {
        elements.add(EnumValue(enumClassId, enumEntryName))
    }

    override fun visitAnnotation(classId: ClassId): AnnotationVisitor {
        val list = ArrayList<Any?>()
        val source = SourceElement.NO_SOURCE
        val binaryClassSource = loader.loadAnnotation(classId, source, list)
        // The !! throws NullPointerException if the loader returns null for this class id; the
        // nested visitor gets this collector and the list it fills.
        return ForwardingAnnotationVisitor(binaryClassSource!!, this, list)
    }

    override fun finish() {
        // With a null name finish does nothing, and the collected elements are discarded.
        name?.let {
            val parameter = e.P(it, target.classResolver)
            // If no parameter is found and the annotation is not a container with argument value,
            // the elements are dropped.
            if (parameter != null) {
                val constant = ArrayValue(ViewUtils.toReadOnlyList(elements), ConstantResultLambda(parameter.type, 0))
                target.arguments[it] = constant
            } else if (target.context.isContainerAnnotation(target.annotationClass) && it.asString() == "value") {
                // The values of a container annotation are the repeated annotations themselves.
                val annotationValues = ArrayList<AnnotationValue2>()

                for (element in elements) {
                    if (element is AnnotationValue2) {
                        annotationValues.add(element)
                    }
                }

                for (annotationValue in annotationValues) {
                    // The cast throws ClassCastException if a repeated annotation's value is not a
                    // Descriptor.
                    target.results.add((annotationValue.value as Descriptor))
                }
            }
        }
    }

    override fun addValue(value: ArrayClassId) {
        elements.add(ClassLiteralValue(value))
    }

    override fun addConstant(o: Any?) {
        // Constants are converted with the argument name, not stored raw.
        elements.add(BinaryAnnotationLoader.createArgumentValue(loader, name, o))
    }
}

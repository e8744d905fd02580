/*
 * Collects annotations for one member signature: createAnimation lets the owner's loader fill the
 * shared list, and reset files a non-empty list into the owner's memberAnnotations under that
 * signature.
 */
package com.free.vpn.proxy.hotspot

internal abstract class AbstractAnnotationCollector(
    @JvmField val owner: MemberAnnotationsCollector,
    @JvmField val signature: MemberSignature
) : KeyframeSource {
    @JvmField
    val annotations: MutableList<Any> = ArrayList()

    override fun reset() {
        if (annotations.isNotEmpty()) {
            owner.memberAnnotations[signature] = annotations
        }
    }

    override fun createAnimation(classId: ClassId, source: SourceElement): AnnotationVisitor? =
        owner.loader.loadAnnotation(classId, source, annotations)
}

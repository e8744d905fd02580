/*
 * Visitor that sets the shared flag when it meets the retention annotation class id, and never
 * returns a nested visitor.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Ref

internal class ClassIdMatchFinder(private val found: Ref.BooleanRef) : KeyframeSource {
    override fun reset() {
    }

    override fun createAnimation(classId: ClassId, source: SourceElement): AnnotationVisitor? {
        if (classId == JvmAnnotationNames.retentionClassId) {
            found.element = true
        }
        return null
    }

}

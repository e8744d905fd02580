/*
 * Holds a fixed set of JVM annotation class ids, built once as top-level ClassIds from
 * JvmAnnotationNames, and a separate id for the repeatable annotation.
 */
package com.free.vpn.proxy.hotspot

object JvmAnnotationClassIds {
    /**
     * The LinkedHashSet keeps the six ids in the order they are listed.
     */
    val annotationClassIds: Set<ClassId> = setOf(
        JvmAnnotationNames.SPECIAL_ANNOTATION_1,
        JvmAnnotationNames.SPECIAL_ANNOTATION_2,
        JvmAnnotationNames.SPECIAL_ANNOTATION_3,
        JvmAnnotationNames.SPECIAL_ANNOTATION_4,
        JvmAnnotationNames.SPECIAL_ANNOTATION_5,
        JvmAnnotationNames.SPECIAL_ANNOTATION_6
    )
        .mapTo(LinkedHashSet()) { name ->
            ClassId.topLevel(
                name
            )
        }

    val repeatableAnnotationId: ClassId

    init {
        this.repeatableAnnotationId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
    }
}

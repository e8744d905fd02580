/*
 * An annotation set that is always empty: lookups return null and iteration yields nothing.
 */
package com.free.vpn.proxy.hotspot

class EmptyAnnotations : Comparator2 {
    override fun isEmpty(): Boolean = true

    override fun findAnnotation(fqName: QualifiedName): AnnotationItem? = null

    override fun iterator(): Iterator<AnnotationItem> = emptyList<AnnotationItem>().iterator()

    override fun toString(): String = "EMPTY"
}

/*
 * Annotation set that works in one of three modes, chosen by the constructor: a plain list of
 * annotations, a union of delegate sets, or a single fully qualified name that matches as
 * MatchedAnnotation. Each member switches on mode and casts source to the shape that mode expects,
 * so mode and source must always be set together by a constructor.
 */
package com.free.vpn.proxy.hotspot

class CompositeAnnotations : AnnotationSet {
    // 0: list of annotations, 1: list of delegate annotation sets, 2: a single fqName to match
    private var mode = 2
    private val source: Any

    /**
     * Leaves mode at 2, so this set finds an annotation only for this exact name.
     */
    constructor(fqNameToMatch: com.free.vpn.proxy.hotspot.QualifiedName) {
        source = fqNameToMatch
    }

    constructor(annotations: List<Any>, id: Int) {
        mode = id
        source = annotations
    }

    /**
     * Turns the delegate array into a list and selects mode 1.
     */
    constructor(delegates: Array<AnnotationSet>) :
            this(ArrayUtils2.toList(delegates), 1)

    override fun hasAnnotation(fqName: com.free.vpn.proxy.hotspot.QualifiedName): Boolean {
        when (mode) {
            0 -> return io.sentry.android.core.internal.gestures.e.o0(this, fqName)
            // The union has a name if any delegate has it, and the search stops at the first hit.
            1 -> return (source as List<*>).asSequence().any { (it as AnnotationSet).hasAnnotation(fqName) }
            else -> return io.sentry.android.core.internal.gestures.e.o0(this, fqName)
        }
    }

    override fun findAnnotation(fqName: com.free.vpn.proxy.hotspot.QualifiedName): com.free.vpn.proxy.hotspot.Annotation? {
        when (mode) {
            0 -> return io.sentry.android.core.internal.gestures.e.I(this, fqName)
            1 -> return (source as List<*>).asSequence().mapNotNull { (it as AnnotationSet).findAnnotation(fqName) }.firstOrNull()
            else -> return if (fqName == source as com.free.vpn.proxy.hotspot.QualifiedName) com.free.vpn.proxy.hotspot.MatchedAnnotation else null
        }
    }

    override val isEmpty: Boolean
        get() {
            when (mode) {
                0 -> return (source as List<*>).isEmpty()
                // A union with no delegates counts as empty, because all is true on an empty list;
                // mode 2 is never empty.
                1 -> return (source as List<*>).all { (it as AnnotationSet).isEmpty }
                else -> return false
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<com.free.vpn.proxy.hotspot.Annotation> {
        when (mode) {
            0 -> return (source as List<com.free.vpn.proxy.hotspot.Annotation>).iterator()
            1 -> return (source as List<*>).asSequence().flatMap {
                (it as com.free.vpn.proxy.hotspot.AnnotationSet).iterator().asSequence()
            }.iterator()

            else -> return com.free.vpn.proxy.hotspot.EmptyIterator
        }
    }

    override fun toString(): String {
        when (mode) {
            0 -> return (source as List<*>).toString()
            else -> return super.toString()
        }
    }
}

/*
 * Extension predicates that test inline-class status through casts. A descriptor counts as inline
 * when H() is an oq1, and a type counts when its r0().b() descriptor does. A property counts as
 * underlying when C() is null and its name equals oq1's a.
 */
package com.free.vpn.proxy.hotspot

/**
 * Helper functions related to inline classes
 */

private val JVM_INLINE_ANNOTATION_FQ_NAME = wz.l(w91("kotlin.jvm.JvmInline"))

fun hb1.isInlineClassPropertyAccessor(): Boolean =
    this is s93 && (this as n93).n0().isUnderlyingProperty()

fun xf0.isInlineClassDescriptor(): Boolean =
    this is qz && H() is oq1<*>

fun c52.isInlineClassType(): Boolean =
    r0().b()?.isInlineClassDescriptor() == true

fun vz4.isUnderlyingProperty(): Boolean {
    return C() == null && ((e_3() as? qz)?.H() as? oq1<*>)?.a == name
}

fun c52.getUnderlyingType(): e64? {
    val descriptor = r0().b() as? qz ?: return null
    return (descriptor.H() as? oq1<*>)?.b as e64?
}

/*
 * Returns the type stored in an annotation value, which must be a ValueTypeHolder.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

object ValueTypeExtractor : Lambda<KotlinType>(1), (AnnotationValue) -> KotlinType {
    override fun invoke(value: AnnotationValue): KotlinType =
        (value as ValueTypeHolder).type
}

/*
 * Resolves the Kotlin type for a module's annotation-target builtin class, falling back to an
 * UNMAPPED_ANNOTATION_TARGET_TYPE error type.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e
import kotlin.jvm.internal.Lambda

object AnnotationTargetTypeResolver : Lambda<KotlinType>(1), (ClassDescriptorLike) -> KotlinType {
    /**
     * A null result anywhere in the lookup chain gives the error type, so this never returns null.
     */
    override fun invoke(module: ClassDescriptorLike): KotlinType =
        (e.P(AnnotationNames.parameterName, module.getDescriptor().lookupClass(BuiltinNames.annotationTarget)) as ValueTypeHolder?)?.type
            ?: ErrorTypeFactory.createType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
}

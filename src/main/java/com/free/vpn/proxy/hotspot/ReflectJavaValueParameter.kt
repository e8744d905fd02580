/*
 * Describes one reflected method parameter: its type element, annotations, optional name and
 * vararg flag. Annotation lookups pass the annotations array to helper functions, clearCache does
 * nothing, and toString prints the class name, "vararg " when the flag is set, the name as an
 * identifier or "null" when absent, then the type.
 */
package com.free.vpn.proxy.hotspot

import java.lang.annotation.Annotation

class ReflectJavaValueParameter(
    private val type: ReflectElement,
    private val annotations: kotlin.Array<Annotation>,
    private val name: String?,
    private val isVararg: Boolean
) : AbstractEventSource(),
    AnnotationProvider {
    override fun clearCache() {
        // no-op
    }

    override fun findAnnotation(fqName: QualifiedName): Identifier? {
        return io.sentry.android.core.internal.gestures.e.J(annotations, fqName)
    }

    override fun getAnnotations(): Collection<*> {
        return io.sentry.android.core.internal.gestures.e.Q(annotations)
    }

    override fun toString(): String {
        return javaClass.getName() + ": " + (if (isVararg) "vararg " else "") +
                (if (name != null) DescriptorName.identifier(name) else null) + ": " + type
    }
}

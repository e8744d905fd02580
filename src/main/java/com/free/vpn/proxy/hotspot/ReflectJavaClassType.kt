/*
 * Wraps a reflection Type and derives its classifier once, at construction: a Class or a
 * ParameterizedType yields JavaClassInfo (the latter from its raw class), a TypeVariable yields
 * TypeVariableClassifier, and any other kind throws IllegalStateException. Annotations are always
 * empty and resolve does nothing.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

class ReflectJavaClassType(override val reflectType: Type) : ReflectElement(), ProcessorContract {

    val classifier: AbstractEventSource? = when (reflectType) {
        is Class<*> -> JavaClassInfo(reflectType)
        is TypeVariable<*> -> TypeVariableClassifier(reflectType)
        is ParameterizedType -> {
            val rawType = reflectType.rawType
            JavaClassInfo(rawType as Class<*>)
        }
        else -> throw IllegalStateException("Not a classifier type (${reflectType.javaClass}): $reflectType")
    }

    /**
     * Mapped anew through ReflectTypeFactory on every read rather than stored.
     */
    val typeArguments: List<ReflectToKotlinType?>
        get() = ReflectTypeUtils.typeArgumentsOf(reflectType).map { ReflectTypeFactory.create(it) }

    override val annotations: Collection<ReflectElement>
        get() = listOf()

    override fun findAnnotation(fqName: QualifiedName): AnnotationElement? = null

    override fun resolve() {}

    val hasTypeParameters: Boolean
        get() = reflectType is Class<*> && reflectType.typeParameters.isNotEmpty()
}

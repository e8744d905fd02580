package com.free.vpn.proxy.hotspot

import java.lang.reflect.Type

/**
 * Presents a Java Class as an annotated type with no annotations, whose Java type is the class.
 */
class ReflectClassType(
    val reflectType: Class<*>,
) : ReflectElement(), AnnotatedType {
    override fun getAnnotations(): Collection<Annotation> = emptyList()
    override fun getJavaType(): Type = reflectType
    override fun release() {}
}

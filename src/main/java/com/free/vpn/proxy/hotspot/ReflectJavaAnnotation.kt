/*
 * Wraps a Java annotation instance as a named annotation value.
 */
package com.free.vpn.proxy.hotspot

import java.lang.annotation.Annotation

class ReflectJavaAnnotation(name: DescriptorName?, private val annotation: Annotation) :
    AnnotationValue(name), JavaAnnotationMarker {
}

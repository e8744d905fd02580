/*
 * Annotation value, created with a descriptor name, that also holds a Java Class.
 */
package com.free.vpn.proxy.hotspot

class ClassKeyedDescriptor(
    name: DescriptorName,
    klass: Class<*>
) : AnnotationValue(name), JavaClassOwner {
    val klass: Class<*> = klass
}

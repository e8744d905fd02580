/*
 * Annotation argument that holds an enum constant under its argument name.
 */
package com.free.vpn.proxy.hotspot

public class EnumAnnotationValue(name: DescriptorName, @JvmField val value: Enum<*>) : AnnotationValue(name), ConstantValue2

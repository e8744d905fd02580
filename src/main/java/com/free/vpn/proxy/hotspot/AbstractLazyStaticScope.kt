package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class AbstractLazyStaticScope(c: LazyJavaResolverContext) : LazyJavaScope(c, null) {
    // Nothing to add for this scope.
    override fun computeNonDeclaredProperties(
        name: Name,
        result: MutableCollection<PropertyDescriptor>,
    ) {}

    /**
     * A static scope never offers a dispatch receiver (companion object) descriptor.
     */
    final override fun getDispatchReceiverParameter(): ReceiverParameterDescriptor? = null

    /**
     * Builds the signature with no receiver type and an always-empty error list, and subclasses
     * cannot change this.
     */
    final override fun resolveMethodSignature(
        method: JavaMethod,
        methodTypeParameters: List<TypeParameterDescriptor>,
        returnType: KotlinType,
        valueParameters: List<ValueParameterDescriptor>,
    ): MethodSignatureData = MethodSignatureData(returnType, null, valueParameters, methodTypeParameters, false, emptyList())
}

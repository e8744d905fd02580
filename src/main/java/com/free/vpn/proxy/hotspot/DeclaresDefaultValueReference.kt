/*
 * A singleton function reference of arity 1 that returns whether a value parameter descriptor
 * declares a default value. Its name, owner and signature describe that member to reflection.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as AnnotationValue
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ValueParameterBase

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object DeclaresDefaultValueReference : FunctionReference(1), Function1<AnnotationValue, Any?> {
    override val name: String
        get() = "declaresDefaultValue"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AnnotationValue::class.java)
    }

    override fun getSignature(): String {
        return "declaresDefaultValue()Z"
    }

    /**
     * The Boolean result is returned boxed as Any? to match the declared Function1 return type.
     */
    override fun invoke(p0: AnnotationValue): Any? {
        return (p0 as ValueParameterBase).declaresDefaultValue()
    }
}

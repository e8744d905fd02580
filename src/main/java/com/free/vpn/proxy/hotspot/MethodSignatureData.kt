/*
 * Immutable value record of a method signature built from KotlinType values and untyped lists,
 * with its errors.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.KotlinType

data class MethodSignatureData(
    val returnType: KotlinType,
    val receiverType: KotlinType? = null,
    val valueParameters: List<*>,
    val typeParameters: List<*>,
    val hasStableParameterNames: Boolean = false,
    val errors: List<*>
)

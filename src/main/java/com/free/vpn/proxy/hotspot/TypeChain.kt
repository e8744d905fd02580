/*
 * Linked node that holds a Kotlin type and its parent node, which is null at the root.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeChain(
    val type: KotlinType,
    val parent: TypeChain?
)

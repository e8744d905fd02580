package com.free.vpn.proxy.hotspot

/**
 * Linked chain of types; parent is null at the root.
 */
class TypeChain(
    val type: KotlinType,
    val parent: TypeChain?
)

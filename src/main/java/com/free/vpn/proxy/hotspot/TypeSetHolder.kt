/*
 * Abstract holder of an optional scope set, whose subclasses must define hashCode.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.TypeUsage

abstract class TypeSetHolder(
    howThisTypeIsUsed: TypeUsage,
    val scope: Set<*>?
) {

    abstract override fun hashCode(): Int
}

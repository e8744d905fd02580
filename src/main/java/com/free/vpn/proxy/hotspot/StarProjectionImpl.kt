/*
 * Represents a star projection in Kotlin reflection's type model: its type is the built-ins'
 * nullable Any and its variance is out, matching how `*` behaves as `out Any?`.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.SimpleType as NullableAnyType

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class StarProjectionImpl(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {
    /**
     * Fetched once at construction, so getType returns the same instance on each call.
     */
    val nullableAnyType: NullableAnyType =
        kotlinBuiltIns.nullableAnyType

    override fun getType(): KotlinType =
        nullableAnyType

    /**
     * Refining has no effect here, so the same instance is returned.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection {
        return this
    }

    override fun isStarProjection(): Boolean {
        return true
    }

    override fun getProjectionKind(): Variance =
        Variance.OUT_VARIANCE
}

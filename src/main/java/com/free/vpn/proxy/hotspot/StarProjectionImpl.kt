package com.free.vpn.proxy.hotspot

/**
 * A star projection reads as out Any?: nullable Any type, OUT variance, and refine returns itself.
 */
class StarProjectionImpl(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {
    val nullableAnyType: NullableAnyType =
        kotlinBuiltIns.nullableAnyType

    override fun getType(): KotlinType =
        nullableAnyType

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection {
        return this
    }

    override fun isStarProjection(): Boolean {
        return true
    }

    override fun getProjectionKind(): Variance =
        Variance.OUT_VARIANCE
}

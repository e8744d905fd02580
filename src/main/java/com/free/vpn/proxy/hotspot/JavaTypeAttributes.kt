/*
 * Immutable attribute bundle describing how a Java type is used: usage, flexibility, raw-ness,
 * whether it appears in an annotation parameter, visited type parameters and an optional default
 * type. Callers derive variants through copy or withFlexibility rather than mutating. Equality and
 * hashing cover every property except visitedTypeParameters, so two bundles that differ only in
 * visited parameters count as the same key.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.SimpleType as NullableAnyType

import kotlin.reflect.jvm.internal.impl.types.TypeUsage

class JavaTypeAttributes(
    howThisTypeIsUsed: TypeUsage,
    val flexibility: FlexibilityMode,
    val isRaw: Boolean,
    val isForAnnotationParameter: Boolean,
    val visitedTypeParameters: Set<Any?>?,
    val defaultType: NullableAnyType?
) : TypeSetHolder(howThisTypeIsUsed, visitedTypeParameters) {

    /**
     * Keeps the usage passed to the primary constructor so copy can default to it and equals and
     * hashCode can compare it.
     */
    val typeUsage: TypeUsage = howThisTypeIsUsed

    /**
     * Short form that fixes flexibility to INFLEXIBLE and defaultType to null.
     */
    constructor(
        st: TypeUsage,
        isRaw: Boolean = false,
        isForAnnotationParameter: Boolean = false,
        visitedTypeParameters: Set<Any?>? = null
    ) : this(st, FlexibilityMode.INFLEXIBLE, isRaw, isForAnnotationParameter, visitedTypeParameters, null)

    /**
     * Every argument defaults to the current value, so naming one argument changes only that
     * field.
     */
    fun copy(
        howThisTypeIsUsed: TypeUsage = this.typeUsage,
        flexibility: FlexibilityMode = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<Any?>? = this.visitedTypeParameters,
        defaultType: NullableAnyType? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed,
            flexibility,
            isRaw,
            isForAnnotationParameter,
            visitedTypeParameters,
            defaultType
        )
    }

    fun withFlexibility(flexibility: FlexibilityMode): JavaTypeAttributes =
        copy(flexibility = flexibility)

    /**
     * visitedTypeParameters is deliberately left out here and in hashCode, which keeps the two
     * consistent.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is JavaTypeAttributes -> false
        other.defaultType != this.defaultType -> false
        other.typeUsage != this.typeUsage -> false
        other.flexibility != this.flexibility -> false
        other.isRaw != this.isRaw -> false
        other.isForAnnotationParameter != this.isForAnnotationParameter -> false
        else -> true
    }

    /**
     * Each step computes h * 31 + x + h, which equals h * 32 + x; with a null defaultType the
     * first term is 0, so usageHash is just typeUsage.hashCode(), and the booleans add 1 or 0 at
     * their steps.
     */
    override fun hashCode(): Int {
        val defaultHash = defaultType?.hashCode() ?: 0
        val usageHash = this.typeUsage.hashCode() + defaultHash * 31 + defaultHash
        val flexibilityHash = this.flexibility.hashCode() + usageHash * 31 + usageHash
        val rawHash = flexibilityHash * 31 + (if (this.isRaw) 1 else 0) + flexibilityHash
        return rawHash * 31 + (if (this.isForAnnotationParameter) 1 else 0) + rawHash
    }

    override fun toString(): String {
        return "JavaTypeAttributes(" +
                "howThisTypeIsUsed=" + this.typeUsage + ", " +
                "flexibility=" + this.flexibility + ", " +
                "isRaw=" + this.isRaw + ", " +
                "isForAnnotationParameter=" + this.isForAnnotationParameter + ", " +
                "visitedTypeParameters=" + this.visitedTypeParameters + ", " +
                "defaultType=" + this.defaultType + ")"
    }
}

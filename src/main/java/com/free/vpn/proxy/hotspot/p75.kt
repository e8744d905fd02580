/*
 * Implements java.lang.reflect.WildcardType for Gson type handling, holding at most one upper
 * bound and one lower bound. UNBOUNDED has neither. A missing upper bound is reported as Object,
 * so getUpperBounds never returns an empty array. The type name, hash and equality all derive from
 * these bounds.
 */
package com.free.vpn.proxy.hotspot

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class p75(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType {
    companion object FACTORY {
        val UNBOUNDED = p75(null, null)
    }

    override fun getUpperBounds(): Array<Type> =
        arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> =
        if (lowerBound != null) arrayOf(lowerBound) else arrayOf()

    override fun getTypeName(): String {
        if (lowerBound != null) return "? super ${`$Gson$Types`.typeToString(lowerBound)}"
        // A lower bound takes precedence in the name. An Object or absent upper bound prints as a
        // bare "?".
        if (upperBound == null || upperBound == Any::class.java) return "?"
        return "? extends ${`$Gson$Types`.typeToString(upperBound)}"
    }

    override fun toString(): String = typeName

    override fun hashCode(): Int =
        upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    /**
     * Any WildcardType with equal bound arrays counts as equal, which matches hashCode because
     * both use the same arrays.
     */
    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)
}

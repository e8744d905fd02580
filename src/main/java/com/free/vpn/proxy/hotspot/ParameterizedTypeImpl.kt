/*
 * Implements java.lang.reflect.ParameterizedType from a raw class, an optional owner type and a
 * list of type arguments copied into an array. Equality accepts any ParameterizedType with the
 * same raw type, owner and arguments, and the type name is rendered with typeToString.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

class ParameterizedTypeImpl(val rawClass: Class<*>,
    val ownerClass: Type?,
    typeArgumentList: ArrayList<Type>
) : ParameterizedType {
    val typeArguments: Array<Type> = typeArgumentList.toTypedArray()

    override fun getRawType(): Type = rawClass
    override fun getOwnerType(): Type? = ownerClass
    override fun getActualTypeArguments(): Array<Type> = typeArguments
    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawClass == other.rawType && ownerClass == other.ownerType && typeArguments.contentEquals(other.actualTypeArguments)

    override fun getTypeName(): String {
        val sb = StringBuilder()
        // With an owner, the raw class is written by its simple name after a dollar sign; for
        // example, owner Map, raw Map.Entry and argument String give
        // java.util.Map$Entry<java.lang.String>.
        if (ownerClass != null) sb.append(typeToString(ownerClass)).append("$")
            .append(rawClass.simpleName) else sb.append(
            typeToString(
                rawClass
            )
        )
        if (typeArguments.isNotEmpty()) typeArguments.joinTo(
            buffer = sb,
            prefix = "<",
            postfix = ">",
            separator = ", ",
            transform = ::typeToString
        )
        return sb.toString()
    }

    /**
     * A null owner hashes to 0 through Kotlin's nullable hashCode, so top-level types hash without
     * failing.
     */
    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor actualTypeArguments.contentHashCode()
    override fun toString(): String = typeName
}

/** A class by its name, an array class as its element name with one "[]" per dimension, any other type by toString. */
private fun typeToString(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrap = generateSequence(type) { it.componentType }
            unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else type.name
    } else type.toString()

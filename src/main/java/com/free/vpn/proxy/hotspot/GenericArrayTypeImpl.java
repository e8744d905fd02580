/*
 * An array type built from one stored component type, so reflection code can compare, hash and
 * print it like GenericArrayType values from the platform.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Generic array type that compares equal to any GenericArrayType implementation through
 * Dimension.equalsType.
 */
public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GenericArrayType) || !Dimension.Companion.equalsType(this, (GenericArrayType) obj)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Hashes only the component type, so two instances with equal component types get equal
        // hash codes, as equals requires.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the component's type name followed by "[]". For example, a component named String
        // gives String[].
        return Dimension.Companion.typeName(this.componentType) + "[]";
    }
}

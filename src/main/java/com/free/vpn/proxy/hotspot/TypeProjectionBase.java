/*
 * Supplies value-based equals, hashCode and toString for type projections, built only on the star
 * flag, projection kind and type accessors that subclasses provide.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionBase implements TypeProjection {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeProjection)) {
            return false;
        }
        TypeProjection typeProjection = (TypeProjection) obj;
        // Equality works across any TypeProjection implementation and requires the same star flag,
        // kind and type.
        if (isStarProjection() != typeProjection.isStarProjection() || getProjectionKind() != typeProjection.getProjectionKind() || !getType().equals(typeProjection.getType())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the kind hash times 31, plus 19 for the no-expected-type marker, 17 for a
        // star projection, or otherwise the type's own hash.
        int hashCode = (getProjectionKind().hashCode() * 31) + (TypeUtils.noExpectedType(getType()) ? 19 : isStarProjection() ? 17 : getType().hashCode());
        return hashCode;
    }

    @Override
    public final String toString() {
        if (isStarProjection()) {
            return "*";
        }
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }
}

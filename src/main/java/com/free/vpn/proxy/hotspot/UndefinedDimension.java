/*
 * Dimension for the undefined case, shared through INSTANCE; it prints Dimension.Undefined.
 */
package com.free.vpn.proxy.hotspot;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}

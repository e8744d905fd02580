/*
 * A shared singleton checker for Boolean values, built from the "Boolean" name and the Boolean
 * type provider.
 */
package com.free.vpn.proxy.hotspot;

public final class BooleanColumnType extends ReturnTypeChecker {
    public static final BooleanColumnType INSTANCE = new BooleanColumnType();

    public BooleanColumnType() {
        super("Boolean", BooleanTypeProvider.INSTANCE);
    }
}

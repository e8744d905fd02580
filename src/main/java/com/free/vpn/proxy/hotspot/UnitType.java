/*
 * Single shared checker for the return type named "Unit", built with UnitTypeExtractor.instance.
 */
package com.free.vpn.proxy.hotspot;

public final class UnitType extends ReturnTypeChecker {
    public static final UnitType INSTANCE = new UnitType();

    public UnitType() {
        super("Unit", UnitTypeExtractor.instance);
    }
}

/*
 * Holds one shared SharedState instance, created when the class loads.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ConstantsHolder3 {
    public static final SharedState PRIME_OFFSET = new SharedState();
}

/*
 * Provides one shared instance through INSTANCE, and the class declares no behaviour of its own.
 */
package com.free.vpn.proxy.hotspot;

public final class SharedInstanceHolder implements NoOpProvider {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}

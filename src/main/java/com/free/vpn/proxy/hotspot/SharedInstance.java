/*
 * A single stateless marker instance, shared through INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

public final class SharedInstance implements SharedMarker {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

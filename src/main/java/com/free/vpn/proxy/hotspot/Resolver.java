/*
 * Looks up a BuilderBase for a KotlinType and reports whether it is available.
 */
package com.free.vpn.proxy.hotspot;

public interface Resolver {
    BuilderBase resolve(final KotlinType type);

    boolean isAvailable();
}

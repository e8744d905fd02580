/*
 * Provider with no members of its own, exposed as one shared INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultProvider implements Provider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}

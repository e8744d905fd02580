/*
 * Singleton marker whose toString returns a fixed qualified class name.
 */
package com.free.vpn.proxy.hotspot;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    public final String toString() {
        return "coil.request.NullRequestData";
    }
}

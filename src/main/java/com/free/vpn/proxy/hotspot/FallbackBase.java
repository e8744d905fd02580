/*
 * Subclassable MediaBrowserClient whose constructor passes null for all three arguments.
 */
package com.free.vpn.proxy.hotspot;

public class FallbackBase extends MediaBrowserClient {
    protected FallbackBase() {
        super(null, null, null);
    }
}

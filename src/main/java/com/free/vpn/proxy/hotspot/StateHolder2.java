/*
 * Holds one ConnectionCallbacks reference, fixed at construction, with no behavior.
 */
package com.free.vpn.proxy.hotspot;

public final class StateHolder2 {
    public final ConnectionCallbacks source;

    public StateHolder2(ConnectionCallbacks source) {
        this.source = source;
    }
}

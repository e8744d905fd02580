/*
 * Immutable holder pairing a boolean flag with a ServerConfig value.
 */
package com.free.vpn.proxy.hotspot;

public final class FlaggedValue {
    public final boolean flag;
    public final ServerConfig value;

    public FlaggedValue(boolean flag, ServerConfig value) {
        this.flag = flag;
        this.value = value;
    }
}

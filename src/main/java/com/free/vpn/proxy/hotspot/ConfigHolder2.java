/*
 * Immutable holder for the delegate passed to its constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class ConfigHolder2 {
    public final ConfigDelegate delegate;

    public ConfigHolder2(ConfigSource delegate) {
        super();
        this.delegate = delegate;
    }
}

/*
 * Holds one Config reference, set once at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class ConfigWrapper {

    public final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }
}

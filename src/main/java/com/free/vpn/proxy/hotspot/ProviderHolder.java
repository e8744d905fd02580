/*
 * Wraps one AppContext in a final field fixed at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class ProviderHolder {
    public final AppContext provider;

    public ProviderHolder(AppContext provider) {
        this.provider = provider;
    }
}

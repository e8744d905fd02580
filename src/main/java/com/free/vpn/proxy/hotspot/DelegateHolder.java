/*
 * Immutable wrapper storing one UnusedPlaceholder2 reference set at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class DelegateHolder {
    public final UnusedPlaceholder2 delegate;

    public DelegateHolder(UnusedPlaceholder2 unusedPlaceholder2) {
        this.delegate = unusedPlaceholder2;
    }
}

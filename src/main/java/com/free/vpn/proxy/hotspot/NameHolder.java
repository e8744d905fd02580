/*
 * Copies a NamedValue's name into a mutable field at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class NameHolder {

    public String name;

    public NameHolder(NamedValue namedValue) {
        this.name = namedValue.getName();
    }
}

/*
 * Holds a configuration entry's name, value and connection-level settings, plus a resolvedName
 * that the constructor leaves null.
 */
package com.free.vpn.proxy.hotspot;

public final class ConfigEntry {
    public final String name;
    public final String value;
    public final ConnectionLevel settings;
    public String resolvedName;

    public ConfigEntry(String name, String value, ConnectionLevel settings) {
        this.name = name;
        this.value = value;
        this.settings = settings;
    }
}

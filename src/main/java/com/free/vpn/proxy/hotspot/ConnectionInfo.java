/*
 * Immutable record of a label, key, value and priority, all fixed in the constructor; label and
 * priority are stored as Object.
 */
package com.free.vpn.proxy.hotspot;

public final class ConnectionInfo {
    public final String key;
    public final Object label;
    public final Object priority;
    public final String value;

    public ConnectionInfo(String label, String key, String value, Integer priority) {
        this.label = label;
        this.key = key;
        this.value = value;
        this.priority = priority;
    }
}

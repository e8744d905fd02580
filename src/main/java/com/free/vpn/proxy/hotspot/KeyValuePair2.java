/*
 * Immutable pair of two strings, key and value, set at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class KeyValuePair2 {
    public final String key;
    public final String value;

    public KeyValuePair2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

/*
 * Immutable pairing of a String key with a Serializable value, stored as Object.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

public final class KeyValuePair {

    public final String key;
    public final Object value;

    public KeyValuePair(String name, Serializable value) {
        this.key = name;
        this.value = value;
    }
}

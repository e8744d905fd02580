/*
 * String store contract: put a value under a key, get it back.
 */
package com.free.vpn.proxy.hotspot;

public interface KeyValueStore {
    void put(String key, String value);

    String get(String key);
}

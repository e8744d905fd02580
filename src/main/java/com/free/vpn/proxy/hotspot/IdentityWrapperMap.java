package com.free.vpn.proxy.hotspot;

import java.util.IdentityHashMap;

/**
 * Keys match by reference (==), not equals(), as in IdentityHashMap.
 */
public final class IdentityWrapperMap extends IdentityHashMap {
    // Every value is stored wrapped in an IdentityKey.
    @Override
    public final Object put(Object key, Object value) {
        // Values must be CacheValue instances; anything else throws ClassCastException here.
        CacheValue cacheValue = (CacheValue) value;
        return (CacheValue) super.put(key, new IdentityKey(cacheValue));
    }
}

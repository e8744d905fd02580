/*
 * Access-ordered LinkedHashMap that evicts its least recently used entry whenever an insertion
 * leaves more than config.maxSize entries.
 */
package com.free.vpn.proxy.hotspot;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCacheMap extends LinkedHashMap {
    public final CacheConfig config;

    public LruCacheMap(CacheConfig cacheConfig, int capacity) {
        // The true flag selects access order, so reads move an entry to the most recent end.
        super(capacity, 0.75f, true);
        this.config = cacheConfig;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.config.maxSize;
    }
}

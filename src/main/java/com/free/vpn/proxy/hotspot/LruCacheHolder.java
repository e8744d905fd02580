/*
 * Process-wide singleton that holds one androidx LruCache limited to a size of 20.
 */
package com.free.vpn.proxy.hotspot;

import androidx.collection.LruCache;

public final class LruCacheHolder {

    public static final LruCacheHolder INSTANCE = new LruCacheHolder();
    public final LruCache cache = new LruCache<>(20);
}

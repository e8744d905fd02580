/*
 * Offers three key strategies for a lazy layout item provider: no key, the platform default key
 * for an index, or the map from MapFactory.emptyMap. The provider argument is ignored in each
 * case.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.Lazy_androidKt;

import java.util.Map;

public abstract class LazyLayoutKeys {
    public static Object getNullKey(LazyLayoutItemProvider provider, int index) {
        return null;
    }

    public static Object getDefaultKey(LazyLayoutItemProvider provider, int index) {
        return Lazy_androidKt.getDefaultLazyLayoutKey(index);
    }

    public static Map emptyKeyIndexMap(LazyLayoutItemProvider provider) {
        return MapFactory.emptyMap();
    }
}

/*
 * Computes a value on the first invoke using the supplied function and caches it. A null result is
 * cached as a marker, so the function is not called again for null either.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function0;

public final class LazyValue extends DatabaseHolder {
    public volatile Object cachedValue = null;
    public final Function0 initializer;

    public LazyValue(Function0 function0) {
        this.initializer = function0;
    }

    public final Object invoke() {
        Object obj = this.cachedValue;
        // a cached null is stored as this marker
        Object nullMarker = DatabaseHolder.NULL_VALUE;
        if (obj != null) {
            if (obj == nullMarker) {
                return null;
            }
            return obj;
        }
        Object invoke = this.initializer.invoke();
        // Storing the marker instead of null keeps the field non-null, so later calls take the
        // cached branch above.
        this.cachedValue = invoke != null ? invoke : nullMarker;
        return invoke;
    }
}

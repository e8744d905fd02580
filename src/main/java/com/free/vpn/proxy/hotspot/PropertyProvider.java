/*
 * Single-method interface for anything that can hand back a Kotlin KProperty.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.KProperty;

public interface PropertyProvider {
    KProperty getProperty();
}

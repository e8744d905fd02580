/*
 * Declares one read accessor that takes the owner object and the property being read.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty {
    Object getValue(Object obj, KProperty kProperty);
}

/*
 * Combines a Kotlin property with a no-argument function, exposing its getter, delegate and value.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

public interface PropertyAccessor extends KProperty, Function0 {
   KProperty0.Getter getGetter();

   Object getDelegate();

   Object get();
}

package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * A Kotlin property that can also be called with two arguments.
 */
public interface PropertyDelegate extends KProperty, Function2 {
  PropertyGetter getGetter();

  Object getDelegate(Object p0, Object p1);
}

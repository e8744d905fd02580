/*
 * Joins a Kotlin property getter and a one-argument function type into one interface, adding
 * nothing.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface GetterFunction extends KProperty.Getter, Function1 {
}

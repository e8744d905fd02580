/*
 * Marker interface tagging a type as a Kotlin Function, adding nothing.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.Function;

public interface MarkerFunction extends Function {
}

package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function1;

/**
 * Marker type for one-argument functions; it adds no members.
 */
public interface FunctionCallback extends Function1 {
}

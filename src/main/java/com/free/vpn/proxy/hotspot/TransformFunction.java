/*
 * Combines CallableFunction with Kotlin's three-argument Function3 and adds no members.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function3;

public interface TransformFunction extends CallableFunction, Function3 {
}

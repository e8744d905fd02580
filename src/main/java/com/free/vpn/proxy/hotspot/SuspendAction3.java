package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * Adds nothing beyond a two-argument Function2 marked as a SuspendFunction.
 */
public interface SuspendAction3 extends SuspendFunction, Function2 {
}

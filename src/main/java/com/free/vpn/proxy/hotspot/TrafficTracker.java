/*
 * Holds one coroutine scope, created when the class loads, whose work runs on a single dedicated
 * thread named TrafficTracker.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public abstract class TrafficTracker {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ThreadPoolDispatcherKt.newSingleThreadContext("TrafficTracker"));
}

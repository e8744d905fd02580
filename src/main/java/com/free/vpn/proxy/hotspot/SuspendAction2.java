/*
 * Declares one suspending action, called with a Kotlin Continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public interface SuspendAction2 {
    Object execute(Continuation continuation);
}

/*
 * A single operation that takes a coroutine continuation and returns a result.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object execute(Continuation continuation);
}

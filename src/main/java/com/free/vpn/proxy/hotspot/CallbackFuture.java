/*
 * A Future that also accepts a listener to run on a given Executor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CallbackFuture extends Future {

    void addListener(Runnable listener, Executor executor);
}

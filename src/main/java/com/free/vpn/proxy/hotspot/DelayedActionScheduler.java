/*
 * Holds what a timeout needs: the Handler, the update source, the callback holder and a prebuilt
 * TaskRunnable that captures this object along with both of those.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class DelayedActionScheduler {
    /**
     * Three seconds, which is 3000 ms.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);
    public final Handler handler;
    public final UpdateSource source;
    public final DelegateHolder timer;
    public final TaskRunnable timeoutTask;
    /**
     * Starts false and is mutable.
     */
    public boolean timedOut;

    public DelayedActionScheduler(UpdateSource source, Handler handler, DelegateHolder onTimeout) {
        this.source = source;
        this.handler = handler;
        this.timer = onTimeout;
        this.timeoutTask = new TaskRunnable(this, source, onTimeout, 8);
        this.timedOut = false;
    }
}

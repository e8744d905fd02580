/*
 * Resolvable future that, when built, schedules a callback through the given executor and keeps
 * the resulting scheduled future. Delay and ordering queries go to that scheduled future, and when
 * this future completes, the scheduled task is cancelled.
 */
package com.free.vpn.proxy.hotspot;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedResolvableFuture extends AbstractResolvableFuture implements ScheduledFuture {
    public static final int INITIAL_VALUE;
    public final ScheduledFuture a;

    static {
        INITIAL_VALUE = 0;
    }

    public DelayedResolvableFuture(ScheduledExecutor scheduledExecutor) {
        this.a = scheduledExecutor.schedule(new ScheduleCallback(this, 10));
    }

    @Override
    public final void afterDone() {
        // Interrupts the scheduled task only if this future was cancelled with interruption
        // allowed.
        this.a.cancel(wasInterrupted());
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-Delayed argument causes a ClassCastException here.
        return this.a.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.a.getDelay(timeUnit);
    }
}

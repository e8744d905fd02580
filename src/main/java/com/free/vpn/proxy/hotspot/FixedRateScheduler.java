/*
 * Stores the timing of a repeating job and, when asked, submits it to the holder's executor
 * wrapped in a ScheduledTask that also receives the callback; the kind code picks fixed-delay or
 * fixed-rate repetition.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateScheduler implements ScheduledExecutor {
    public final int kind;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Runnable task;
    public final SchedulerHolder scheduler;

    @Override
    public final ScheduledFuture schedule(ScheduleCallback callback) {
        int kind = this.kind;
        Runnable runnable = this.task;
        SchedulerHolder schedulerHolder = this.scheduler;
        // Kind 0 waits a full period after each run ends, and any other kind aims at fixed start
        // times. For example, with initialDelay 5, period 10 and SECONDS, fixed rate targets
        // starts at 5, 15 and 25 s, while fixed delay starts each run 10 s after the previous one
        // finishes.
        switch (kind) {
            case 0:
                return schedulerHolder.executor.scheduleWithFixedDelay(new ScheduledTask(schedulerHolder, runnable, callback, 1), this.initialDelay, this.period, this.unit);
            default:
                return schedulerHolder.executor.scheduleAtFixedRate(new ScheduledTask(schedulerHolder, runnable, callback, 0), this.initialDelay, this.period, this.unit);
        }
    }

    public FixedRateScheduler(SchedulerHolder schedulerHolder, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        this.scheduler = schedulerHolder;
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = timeUnit;
    }
}

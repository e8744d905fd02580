/*
 * Shifts the signals from an upstream flow source onto a scheduler worker after a fixed delay. The
 * only constructor fixes delayError to false, so subscribeActual always wraps the downstream in a
 * SerializingSubscriber before handing it to TimedSubscriber.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class DelayOperator extends UpstreamOperator {
    public final long delay;
    public final boolean delayError;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public DelayOperator(FlowSource source, long delay, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = false;
    }

    @Override
    public final void subscribeActual(FlowSubscriber t) {
        FlowSubscriber serializedSubscriber;
        boolean delayError = this.delayError;
        if (delayError) {
            serializedSubscriber = t;
        } else {
            serializedSubscriber = new SerializingSubscriber(t);
        }
        // Each subscription creates its own worker, so delayed signals of separate subscribers are
        // timed independently.
        Scheduler.Worker worker = this.scheduler.createWorker();
        source.subscribe(new TimedSubscriber(serializedSubscriber, this.delay, this.unit, worker, delayError));
    }
}

/*
 * Subscriber that replays each signal on a scheduler worker after a fixed delay. Items and
 * completion are scheduled delay units later. Errors come after the same delay, or at once when
 * delayError is false. It is also the subscription handed downstream: requests go upstream, and
 * cancel stops upstream and disposes the worker.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class TimedSubscriber implements ForwardingStreamSubscriber, StreamSubscription {
    public final StreamSubscriber downstream;
    public final long delay;
    public final boolean delayError;
    public StreamSubscription upstream;
    public final Scheduler.Worker worker;
    public final TimeUnit unit;

    public TimedSubscriber(final StreamSubscriber downstream, final long delay, final TimeUnit unit,
                           final Scheduler.Worker worker, final boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = unit;
        this.worker = worker;
        this.delayError = delayError;
    }

    @Override
    public final void onNext(final Object o) {
        DelayedTask task = new DelayedTask(15, this, o);
        worker.c(task, delay, unit);
    }

    @Override
    public final void onSubscribe(final StreamSubscription subscription) {
        // upstream is stored before downstream.onSubscribe, since downstream may call request at
        // once and request reads upstream.
        if (SubscriptionChecks.validate(upstream, subscription)) {
            upstream = subscription;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        // Disposing the worker drops delayed signals that have not run yet.
        upstream.cancel();
        worker.dispose();
    }

    @Override
    public final void onComplete() {
        BoundTask runnable = new BoundTask(this, 15);
        final long delay = this.delay;
        final TimeUnit unit = this.unit;
        Scheduler.Worker a = worker;
        a.c(runnable, delay, unit);
    }

    @Override
    public final void onError(final Throwable th) {
        DelayedTask task = new DelayedTask(14, this, th);
        Scheduler.Worker a = worker;
        long errorDelay;
        // With delayError false the error is scheduled at zero delay and can overtake waiting
        // items. With a 2-second delay, an item and then an error arriving together deliver the
        // error first.
        if (delayError) {
            errorDelay = delay;
        } else {
            errorDelay = 0;
        }
        a.c(task, errorDelay, unit);
    }

    @Override
    public final void request(long n) {
        // Demand passes upstream unchanged.
        upstream.request(n);
    }
}

/*
 * Single that, on subscription, subscribes its source through a DelayObserver built from this
 * instance. The delay is fixed at 2 units of the supplied TimeUnit, and delayError is false.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public final class DelayedSingle extends Single {

    public final long delay;

    public final boolean delayError;

    public final Scheduler scheduler;

    public final SingleSource source;

    public final TimeUnit unit;

    public DelayedSingle(SingleSource singleSource, TimeUnit timeUnit, Scheduler scheduler) {
        this.source = singleSource;
        this.delay = 2;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.delayError = false;
    }

    @Override
    public final void subscribeActual(SingleObserver downstream) {
        final SequentialDisposable sd = new SequentialDisposable();
        // The downstream receives the SequentialDisposable before the source is subscribed, so it
        // can dispose at once; the observer is given the same container.
        downstream.onSubscribe(sd);
        DelayObserver obs = new DelayObserver(this, sd, downstream);
        ((Single) this.source).subscribe(obs);
    }
}

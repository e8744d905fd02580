/*
 * Sits between an upstream Subscription and a downstream ItemSubscriber. It forwards subscription,
 * items and requests directly, and hands cancellation to the given Scheduler as a task. Its
 * AtomicBoolean state starts false and turns true on the first cancel. After that, items and
 * completion are dropped, and errors go to UndeliverableErrors instead of downstream.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscription;
import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscribeOnSubscriber extends AtomicBoolean implements ForwardingSubscriber2, Subscription {

    public final Scheduler scheduler;
    public Subscription upstream;
    public final ItemSubscriber downstream;

    public SubscribeOnSubscriber(ItemSubscriber downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionChecks.validate(upstream, subscription)) {
            upstream = subscription;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (!get()) {
            downstream.onNext(value);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (!get()) {
            downstream.onError(t);
        } else {
            UndeliverableErrors.report(t);
        }
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            downstream.onComplete();
        }
    }

    @Override
    public final void request(long n) {
        upstream.request(n);
    }

    @Override
    public final void cancel() {
        // compareAndSet lets only the first cancel, even among concurrent calls, build a task and
        // pass it to the scheduler.
        if (compareAndSet(false, true)) {
            TaskDispatcher task = new TaskDispatcher(this, 16);
            scheduler.b(task);
        }
    }
}

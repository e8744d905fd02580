/*
 * Emits one fixed value to a subscriber, either on the first valid request or, under synchronous
 * fusion, through poll. The integer state is 0 before emission, 1 once the value is taken or
 * cleared, and 2 after cancel.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription extends AtomicInteger implements QueueSubscription {
    public final Subscriber subscriber;

    public final Object value;

    public ScalarSubscription(Object obj, Subscriber subscriber) {
        this.subscriber = subscriber;
        this.value = obj;
    }

    @Override
    public final boolean isEmpty() {
        // Empty once the value has been emitted, cleared or cancelled.
        return get() != 0;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() != 0) {
            return null;
        }
        // poll hands out the value once; later calls return null.
        lazySet(1);
        return this.value;
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final int fusionMode() {
        // Mode 1 is RxJava's synchronous fusion: the consumer pulls the value with poll instead of
        // requesting it.
        return 1;
    }

    @Override
    public final void request(long j) {
        // validate rejects a non-positive amount, which is then ignored here.
        if (!SubscriptionHelper.validate(j)) {
            return;
        }
        // Only the first valid request emits; the compare-and-set stops later requests from
        // emitting again.
        if (compareAndSet(0, 1)) {
            Object obj = this.value;
            Subscriber subscriber = this.subscriber;
            subscriber.onNext(obj);
            // A cancel from inside onNext sets state 2 and suppresses onComplete.
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }
}

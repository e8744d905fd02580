/*
 * Requests every item, keeps the first one in value, and fails downstream with
 * IllegalArgumentException if a second item arrives. On completion it emits the stored item, or
 * defaultValue when none came. With neither, a true hasDefaultValue gives NoSuchElementException
 * and a false one gives plain completion.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscription;
import java.util.NoSuchElementException;

public final class SingleElementSubscriber extends DeferredValueSubscriber
        implements ForwardingSubscriber2 {

    public final Object defaultValue;

    public final boolean hasDefaultValue;

    public Subscription subscription;

    public boolean done;

    public SingleElementSubscriber(StreamSubscriber actual, Object defaultValue, boolean hasDefaultValue) {
        super(actual);
        this.defaultValue = defaultValue;
        this.hasDefaultValue = hasDefaultValue;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionStates.validate(this.subscription, s)) {
            this.subscription = s;

            // Downstream receives this wrapper before anything is requested, so it can cancel
            // before items flow.
            downstream.onSubscribe(this);

            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        if (value != null) {
            done = true;
            subscription.cancel();
            downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        value = t;
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            // A signal arriving after termination goes to the global hook rather than downstream.
            ErrorHooks.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        Object v = value;
        // Clearing value before emitting stops the subscriber from keeping a reference to the
        // item.
        value = null;
        if (v == null) {
            v = defaultValue;
        }
        if (v == null) {
            if (hasDefaultValue) {
                downstream.onError(new NoSuchElementException());
            } else {
                downstream.onComplete();
            }
        } else {
            complete(v);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        subscription.cancel();
    }
}

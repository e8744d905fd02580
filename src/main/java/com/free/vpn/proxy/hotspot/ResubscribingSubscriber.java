/*
 * Each signal from a trigger stream makes this subscribe the source Flowable again with
 * innerSubscriber. Completion or error of the trigger cancels innerSubscriber and ends its
 * downstream. The trigger subscription is stored once in s, and requests made before it arrives
 * wait in requested until it does. innerSubscriber must be assigned before any signal arrives.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ResubscribingSubscriber extends AtomicInteger implements ForwardingSubscriber2, Subscription {
    public final AtomicLong requested;
    public final Flowable source;
    public final AtomicReference s;
    public InnerSubscriber innerSubscriber;

    public ResubscribingSubscriber(Flowable flowable) {
        this.source = flowable;
        this.s = new AtomicReference();
        this.requested = new AtomicLong();
    }

    @Override
    public final void onNext(Object obj) {
        // The AtomicInteger counts pending resubscriptions, and only the caller that moves it from
        // 0 runs the loop. Each signal that arrives meanwhile adds one more pass, so two extra
        // onNext calls during a pass give two more subscribes. Cancellation of s stops the loop.
        if (getAndIncrement() == 0) {
            do {
                if (this.s.get() == SubscriptionHelper.CANCELLED) {
                    return;
                }
                ((Flowable) this.source).subscribe(this.innerSubscriber);
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.setOnce(this.s, subscription)) {
            long andSet = this.requested.getAndSet(0L);
            if (andSet != 0) {
                subscription.request(andSet);
            }
        }
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.s);
    }

    @Override
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(this.s, this.requested, n);
    }

    @Override
    public final void onComplete() {
        this.innerSubscriber.cancel();
        this.innerSubscriber.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.innerSubscriber.cancel();
        this.innerSubscriber.downstream.onError(th);
    }
}

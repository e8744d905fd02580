/*
 * Bridges a Reactive Streams source to a CompletableObserver: it passes itself downstream as the
 * Disposable, requests unbounded items, discards every item, and forwards only completion or
 * error.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import io.reactivex.CompletableObserver;

/**
 * Subscriber that requests everything, ignores items, forwards completion and errors
 * to the downstream observer and can be disposed.
 */
public final class DisposableSubscriber implements ForwardingSubscriber2, Disposable {
    public final CompletableObserver downstream;
    public Subscription subscription;

    public DisposableSubscriber(CompletableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onNext(Object item) {
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable cause) {
        this.downstream.onError(cause);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate refuses a second subscription, including one after disposal, so the downstream
        // onSubscribe runs at most once.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }

    }

    @Override
    public final void dispose() {
        // Needs onSubscribe to have run first. The CANCELLED marker stored here is what isDisposed
        // compares against.
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription == SubscriptionHelper.CANCELLED;
    }
}

/*
 * Lets a Reactive Streams Subscriber observe a Completable. It subscribes upstream as a
 * CompletableObserver, hands itself to the downstream as the Subscription, and forwards completion
 * or an error. cancel disposes the upstream.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscriber;
import io.reactivex.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscription;
import io.reactivex.CompletableObserver;

public final class SubscriberAdapter implements CompletableObserver, Subscription {
    public Disposable disposable;
    public final Subscriber downstream;

    public SubscriberAdapter(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        // Needs onSubscribe to have run first; before that the disposable is still null.
        this.disposable.dispose();
    }

    // Demand is ignored; only completion or an error is forwarded.
    @Override
    public final void request(long j) {
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // DisposableHelper.validate accepts only the first Disposable. A second one is disposed
        // and reported instead of replacing the first, so the downstream gets onSubscribe once.
        if (DisposableHelper.validate(this.disposable, disposable)) {
            this.disposable = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}

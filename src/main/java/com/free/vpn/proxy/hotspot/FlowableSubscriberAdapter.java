/*
 * Bridges an ItemObserver source to an ItemSubscriber by handing itself to the downstream as the
 * Subscription. It relays every signal unchanged, and it turns cancel into disposing the handle it
 * received in onSubscribe.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscription;

public final class FlowableSubscriberAdapter implements ItemObserver, Subscription {

    public final ItemSubscriber downstream;
    public DisposableHandle disposable;

    public FlowableSubscriberAdapter(ItemSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(DisposableHandle disposable) {
        // Stored before downstream is notified, so a cancel issued from inside
        // downstream.onSubscribe already finds the handle.
        this.disposable = disposable;
        downstream.onSubscribe(this);
    }

    @Override
    public final void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public final void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void request(long n) {
        // Requests are ignored.
    }

    @Override
    public final void cancel() {
        // Requires onSubscribe to have run first, since disposable is null until then.
        disposable.dispose();
    }
}

/*
 * Base for an RxJava observer that passes terminal events to a downstream observer and also acts
 * as that downstream's disposable and fused queue. onSubscribe stores the upstream handle, and the
 * queue too when the handle is a FusedQueue. dispose, isDisposed, isEmpty and clear hand off to
 * those two.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;

public abstract class ForwardingSubscriber implements Observer, FusedQueue {
    public final Observer downstream;
    public SubscriptionHandle disposable;
    public FusedQueue queue;

    public boolean done;

    public ForwardingSubscriber(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(SubscriptionHandle s) {
        // The fields are set and downstream is told only when validation against the current
        // handle passes.
        if (SubscriptionChecks.validate(disposable, s)) {
            this.disposable = s;
            if (s instanceof FusedQueue) {
                this.queue = (FusedQueue) s;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // done lets one terminal event through; a later error goes to the global handler and a
        // later completion is dropped.
        if (done) {
            GlobalErrorHandler.onError(t);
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
        downstream.onComplete();
    }

    @Override
    public final void dispose() {
        disposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposable.isDisposed();
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }
}

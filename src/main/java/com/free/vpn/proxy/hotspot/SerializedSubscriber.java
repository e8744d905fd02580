/*
 * Wraps a Reactive Streams subscriber so that onNext, onError and onComplete reach it one at a
 * time, even from different threads, and never after a terminal signal. The first caller that
 * finds emitting false delivers directly. Callers that arrive while it is delivering add their
 * signal, under the object's lock, to a queue created on first need, and the delivering thread
 * drains that queue afterwards. request and cancel go straight to upstream, so onSubscribe must
 * have set upstream first.
 */
package com.free.vpn.proxy.hotspot;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedSubscriber implements ForwardingSubscriber2, Subscription {
    public final Subscriber downstream;
    /**
     * True while some thread is delivering to downstream; it is changed only under this object's
     * lock.
     */
    public boolean emitting;
    /**
     * Set once a terminal signal is accepted. It is read once without the lock as a fast path,
     * then checked again inside it.
     */
    public volatile boolean done;
    /**
     * Signals held back while another thread is emitting; null when nothing is pending.
     */
    public BillingFlowParams queue;
    public Subscription upstream;

    public SerializedSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // A null item cancels upstream and becomes an error signal instead of being delivered.
        if (obj == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                BillingFlowParams billingFlowParams = this.queue;
                if (billingFlowParams == null) {
                    billingFlowParams = new BillingFlowParams(0);
                    this.queue = billingFlowParams;
                }
                billingFlowParams.add(obj);
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock, so producers that only need to enqueue do not wait on
        // downstream.
        this.downstream.onNext(obj);
        drainQueue();
    }

    @Override
    public final void onSubscribe(Subscription subscription2) {
        // Only the first subscription is kept; SubscriptionHelper.validate rejects any later one.
        if (SubscriptionHelper.validate(this.upstream, subscription2)) {
            this.upstream = subscription2;
            this.downstream.onSubscribe(this);
        }
    }

    /**
     * Takes the whole pending queue under the lock and replays it to downstream outside the lock,
     * and repeats this. It clears emitting and returns when the queue is empty. It stops as soon
     * as accept returns true, and then leaves emitting set, so later signals are only queued.
     */
    public final void drainQueue() {
        BillingFlowParams billingFlowParams;
        do {
            synchronized (this) {
                billingFlowParams = this.queue;
                if (billingFlowParams == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!billingFlowParams.accept(this.downstream));
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // A completion that arrives while another thread is emitting is queued as a COMPLETE
            // marker, and done stays false until that marker is delivered.
            if (this.emitting) {
                BillingFlowParams billingFlowParams = this.queue;
                if (billingFlowParams == null) {
                    billingFlowParams = new BillingFlowParams(0);
                    this.queue = billingFlowParams;
                }
                billingFlowParams.add(NotificationLite.COMPLETE);
                return;
            }
            // Setting emitting along with done means any racing onNext returns without delivering.
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        // A terminal signal has already been accepted, so this error cannot reach downstream and
        // goes to RxJava's global error handler.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        boolean undeliverable = true;
        synchronized (this) {
            if (!this.done) {
                if (this.emitting) {
                    // done is set at once so that no more items are accepted. The error is left
                    // for the emitting thread to deliver when it drains.
                    this.done = true;
                    BillingFlowParams billingFlowParams = this.queue;
                    if (billingFlowParams == null) {
                        billingFlowParams = new BillingFlowParams(0);
                        this.queue = billingFlowParams;
                    }
                    // the error replaces the first queued entry
                    ((Object[]) billingFlowParams.head)[0] = new ErrorNotification(th);
                    return;
                }
                this.done = true;
                this.emitting = true;
                undeliverable = false;
            }
        }
        if (undeliverable) {
            RxJavaPlugins.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }
}

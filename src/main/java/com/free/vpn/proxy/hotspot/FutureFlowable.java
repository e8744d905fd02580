/*
 * Turns a Future into a Flowable that emits its one value or an error. Subscribing blocks the
 * subscribing thread on Future.get until the value is ready.
 */
package com.free.vpn.proxy.hotspot;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscribers.DeferredScalarSubscriber;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.Flowable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureFlowable extends Flowable {
    public final Future future;
    public final long timeout;
    public final TimeUnit unit;

    /**
     * No time unit is stored, so subscription waits on get() without a timeout.
     */
    public FutureFlowable(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
        this.timeout = 0L;
        this.unit = null;
    }

    @Override // io.reactivex.Flowable
    public final void h(Subscriber subscriber) {
        DeferredScalarSubscriber deferredScalarSubscriber = new DeferredScalarSubscriber(subscriber);
        subscriber.onSubscribe(deferredScalarSubscriber);
        Object obj;
        try {
            TimeUnit timeUnit = this.unit;
            Future future = this.future;
            obj = timeUnit != null ? future.get(this.timeout, timeUnit) : future.get();
        } catch (Throwable th) {
            // Fatal errors are rethrown here instead of being delivered to onError.
            Exceptions.throwIfFatal(th);
            // onError is delivered only while the subscription's state is not 4.
            if (deferredScalarSubscriber.get() != 4) {
                subscriber.onError(th);
            }
            return;
        }
        if (obj != null) {
            deferredScalarSubscriber.complete(obj);
        } else {
            subscriber.onError(new NullPointerException("The future returned null"));
        }
    }
}

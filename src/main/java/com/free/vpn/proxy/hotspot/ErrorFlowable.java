/*
 * A Flowable that, on each subscription, hands the subscriber to RxJava's FlowableError, which
 * asks the supplier for an error and signals it. A new FlowableError is built for each subscriber,
 * so the supplier runs once per subscription.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableError;
import java.util.concurrent.Callable;
import org.reactivestreams.Subscriber;

public final class ErrorFlowable extends Flowable {

    public final int mode;
    public final Callable errorSupplier;

    public ErrorFlowable(Callable errorSupplier, final int mode) {
        this.mode = mode;
        this.errorSupplier = errorSupplier;
    }

    // Every caller uses mode 1: each subscriber gets the error the supplier returns (Flowable.error).
    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        new FlowableError(errorSupplier).subscribe(subscriber);
    }
}

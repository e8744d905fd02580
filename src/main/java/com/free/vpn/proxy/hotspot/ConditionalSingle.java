/*
 * Wraps a single-value source so that one consumer observes one kind of event. On each
 * subscription it picks a RxJava side-effect operator by mode and subscribes the observer through
 * it, so the source's value or error still reaches the observer unchanged.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class ConditionalSingle<T> extends Single<T> {

    public final int mode;
    public final SingleSource<T> source;
    public final Consumer consumer;

    /**
     * The mode is read at each subscription, not here, so every subscriber of one instance gets
     * the same hook.
     */
    public ConditionalSingle(SingleSource<T> source, Consumer<? super T> consumer, final int mode) {
        this.mode = mode;
        this.source = source;
        this.consumer = consumer;
    }

    // Mode 0 runs the consumer on error, mode 1 on subscribe, any other mode on success.
    @Override
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        switch (mode) {
            case 0:
                new SingleDoOnError(source, consumer).subscribe(observer);
                return;
            case 1:
                new SingleDoOnSubscribe(source, consumer).subscribe(observer);
                return;
            default:
                new SingleDoOnSuccess(source, consumer).subscribe(observer);
        }
    }
}

/*
 * Delivers a single value to an observer, either directly when run or through poll after fusion.
 * The integer state holds the phase: 0 not started, 1 fused with the value waiting, 2 emitting, 3
 * finished or disposed.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarDisposable extends AtomicInteger implements FusionQueue, Runnable {

    public final Observer observer;
    public final Object value;

    public ScalarDisposable(Observer observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public final int fuse() {
        // In fused mode the consumer pulls the value through poll, and run's compare against 0 no
        // longer succeeds.
        lazySet(1);
        return 1;
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final void dispose() {
        set(3);
    }

    @Override
    public final boolean isDisposed() {
        return get() == 3;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public final boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        // Returns the value only from state 1 and then moves to 3, so a second poll returns null.
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public final void run() {
        // Only the thread that moves the state from 0 to 2 emits.
        if (get() == 0 && compareAndSet(0, 2)) {
            Object value = this.value;
            Observer observer = this.observer;
            observer.onNext(value);
            // A dispose during onNext sets state 3, which stops onComplete from being sent.
            if (get() == 2) {
                lazySet(3);
                observer.onComplete();
            }
        }
    }
}

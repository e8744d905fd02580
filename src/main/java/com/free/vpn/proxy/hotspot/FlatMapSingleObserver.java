/*
 * Receives the result of one inner Single for a parent FlatMapObserver and passes it on to the
 * parent's downstream. The parent's own integer value works as a work-in-progress counter. A
 * result is emitted directly only when that counter can move from 0 to 1; otherwise it is queued
 * for whichever thread is draining. Errors are gathered in the parent's errors holder, and the
 * parent's active count tracks unfinished work, which decides when the stream terminates.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference itself holds the Disposable of the inner Single and is managed through
 * DisposableHelper.
 */
public final class FlatMapSingleObserver
        extends AtomicReference
        implements SingleObserver,
        Disposable {
    public final FlatMapObserver parent;

    public FlatMapSingleObserver(FlatMapObserver parent) {
        this.parent = parent;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.get());
    }

    @Override
    public void onError(Throwable throwable) {
        FlatMapObserver flatMapObserver = this.parent;
        flatMapObserver.subscriptions.isBlocked(this);
        if (flatMapObserver.errors.addThrowable(throwable)) {
            // Without delayErrors, the first error cancels the upstream and every other inner
            // subscription; with delayErrors they keep running.
            if (!flatMapObserver.delayErrors) {
                flatMapObserver.upstream.dispose();
                flatMapObserver.subscriptions.dispose();
            }
            flatMapObserver.active.decrementAndGet();
            flatMapObserver.drain();
            return;
        }
        // When the errors holder refuses the throwable, it can no longer go downstream, so it goes
        // to the global RxJavaPlugins error handler.
        RxJavaPlugins.onError(throwable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first Disposable; a later one is disposed and reported as a
        // protocol violation.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(Object object) {
        FlatMapObserver flatMapObserver = this.parent;
        flatMapObserver.subscriptions.isBlocked(this);
        // Fast path: no drain is running, so this thread emits directly instead of queuing.
        if (flatMapObserver.get() == 0 && flatMapObserver.compareAndSet(0, 1)) {
            flatMapObserver.downstream.onNext(object);
            // Reaching zero active with no queued values means the downstream is terminated now,
            // with the collected error if there is one.
            boolean bl = flatMapObserver.active.decrementAndGet() == 0;
            SimpleQueue simplePlainQueue = (SimpleQueue) flatMapObserver.queue.get();
            if (bl && (simplePlainQueue == null || simplePlainQueue.isEmpty())) {
                Throwable throwable = flatMapObserver.errors.terminate();
                if (throwable != null) {
                    flatMapObserver.downstream.onError(throwable);
                } else {
                    flatMapObserver.downstream.onComplete();
                }
            } else {
                // Leave the work-in-progress section; a nonzero result means other signals arrived
                // meanwhile and drainLoop must handle them.
                if (flatMapObserver.decrementAndGet() == 0) {
                    return;
                }
                flatMapObserver.drainLoop();
            }
        } else {
            // Slow path: another thread holds the counter, so the value is queued, and the lock
            // keeps offers from several inner observers apart.
            SimpleQueue simplePlainQueue = flatMapObserver.getOrCreateQueue();
            synchronized (simplePlainQueue) {
                simplePlainQueue.offer(object);
            }
            flatMapObserver.active.decrementAndGet();
            // Only the thread that moves the counter up from zero runs the drain; the others just
            // leave their value in the queue.
            if (flatMapObserver.getAndIncrement() != 0) {
                return;
            }
            flatMapObserver.drainLoop();
        }
    }
}

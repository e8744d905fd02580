/*
 * Maps each upstream item to an inner Single or Maybe source, subscribes to it, and sends queued
 * values to one downstream observer, finishing once upstream and the inner sources are done. The
 * class's own AtomicInteger value is a drain counter that lets only one thread at a time run
 * drainLoop, while active counts the upstream plus every mapped inner. Errors gather in an
 * ErrorCollector: without delayErrors the first one cancels the inners and ends the stream, and
 * with it they are reported after everything finishes. Only onNext depends on kind; every other
 * switch runs the same code for each kind.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each item to an inner source and merges their results. Kind 0 subscribes
 * to Maybe sources, any other kind to Single sources.
 */
public final class FlatMapObserver extends AtomicInteger
        implements Observer, Disposable {
    public final Observer downstream;
    public final Function mapper;
    public final boolean delayErrors;
    /**
     * Holds values waiting for drainLoop; it stays null until getOrCreateQueue first runs, and
     * drainLoop treats a null queue as empty.
     */
    public final AtomicReference queue;
    /**
     * Starts at 1 to stand for the upstream itself; each mapped inner adds one and upstream's
     * onComplete or onError removes the 1, and drainLoop ends the stream only when this is zero
     * and the queue is empty.
     */
    public final AtomicInteger active;
    /**
     * Tracks the inner subscriptions so that dispose, or an error without delayErrors, can cancel
     * all of them together.
     */
    public final CompositeDisposable subscriptions;
    public final ErrorCollector errors;
    public final int kind;
    /**
     * Volatile so that a dispose call is seen by onNext and drainLoop running on other threads.
     */
    public volatile boolean disposed;
    public Disposable upstream;

    public FlatMapObserver(Observer downstream, Function mapper, boolean delayErrors, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.downstream = downstream;
                this.mapper = mapper;
                this.delayErrors = delayErrors;
                this.subscriptions = new CompositeDisposable();
                this.errors = new ErrorCollector();
                this.active = new AtomicInteger(1);
                this.queue = new AtomicReference();
                break;
            case 0:
            default:
                this.downstream = downstream;
                this.mapper = mapper;
                this.delayErrors = delayErrors;
                this.subscriptions = new CompositeDisposable();
                this.errors = new ErrorCollector();
                this.active = new AtomicInteger(1);
                this.queue = new AtomicReference();
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (kind) {
            case 1:
                // validate rejects a second subscription while upstream is already set, so
                // downstream receives this observer, which handles its dispose calls, only once.
                if (DisposableHelper.validate(this.upstream, d)) {
                    upstream = d;
                    downstream.onSubscribe(this);
                }
                return;
            case 0:
            default:
                if (DisposableHelper.validate(this.upstream, d)) {
                    upstream = d;
                    downstream.onSubscribe(this);
                }
        }
    }

    @Override
    public void onNext(Object item) {
        // The default branch treats mapped values as Single sources and kind 0 treats them as
        // Maybe sources; both follow the same steps.
        switch (kind) {
            default: {
                SingleSource o;
                try {
                    Object v = mapper.apply(item);
                    InstallResultHelper.requireNonNull(v, "The mapper returned a null SingleSource");
                    o = (SingleSource) v;
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; any other failure from the mapper or the null
                    // check stops upstream and goes through onError, which also removes upstream's
                    // share of the active count.
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                // The inner is counted before it is subscribed, so the active count already
                // includes it by the time it can signal.
                active.getAndIncrement();

                FlatMapSingleObserver inner = new FlatMapSingleObserver(this);

                // No inner is subscribed after dispose, or when the composite does not accept it.
                if (!disposed && subscriptions.isPreferred(inner)) {
                    ((Single) o).j(inner);
                }
                return;
            }
            case 0: {
                Tag o;
                try {
                    Object v = mapper.apply(item);
                    InstallResultHelper.requireNonNull(v, "The mapper returned a null MaybeSource");
                    o = (Tag) v;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                active.getAndIncrement();

                MaybeInnerObserver inner = new MaybeInnerObserver(this, 1);

                if (!disposed && subscriptions.isPreferred(inner)) {
                    ((Maybe) o).a(inner);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            case 1: {
                // Upstream's own share of active is removed first, so drainLoop can see the end
                // once the inners are finished.
                active.decrementAndGet();
                // A rejected error goes to RxJava's global handler instead of downstream.
                if (errors.errors(e)) {
                    // Without delayErrors the inners are cancelled at once and drainLoop reports
                    // the error on its next pass; with it they keep running and the error waits
                    // until the end.
                    if (!delayErrors) {
                        subscriptions.dispose();
                    }
                    drain();
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }
            case 0:
            default:
                active.decrementAndGet();
                if (errors.errors(e)) {
                    if (!delayErrors) {
                        subscriptions.dispose();
                    }
                    drain();
                } else {
                    RxJavaPlugins.onError(e);
                }
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 1: {
                // Upstream is done; drain completes downstream only when active is zero and the
                // queue is empty, so running inners keep the stream open.
                active.decrementAndGet();
                drain();
                return;
            }
            case 0:
            default:
                active.decrementAndGet();
                drain();
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 1:
                // The flag is set before anything is disposed, so a concurrent onNext stops
                // subscribing new inners and drainLoop clears the queue instead of emitting.
                disposed = true;
                upstream.dispose();
                subscriptions.dispose();
                return;
            case 0:
            default:
                disposed = true;
                upstream.dispose();
                subscriptions.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        switch (this.kind) {
            case 1:
                return disposed;
            case 0:
            default:
                return disposed;
        }
    }

    public SimpleQueue2 getOrCreateQueue() {
        switch (this.kind) {
            case 1: {
                AtomicReference queueField = queue;
                for (; ; ) {
                    // Lock-free lazy creation: if another thread wins the compareAndSet, the loop
                    // reads again and returns that thread's queue, so every caller shares one
                    // instance.
                    SimpleQueue2 q = (SimpleQueue2) queueField.get();
                    if (q != null) {
                        return q;
                    }

                    q = new SimpleQueue2(Flowable.a);

                    if (queueField.compareAndSet(null, q)) {
                        return q;
                    }
                }
            }
            case 0:
            default: {
                AtomicReference queueField = queue;
                for (; ; ) {
                    SimpleQueue2 q = (SimpleQueue2) queueField.get();
                    if (q != null) {
                        return q;
                    }

                    q = new SimpleQueue2(Flowable.a);

                    if (queueField.compareAndSet(null, q)) {
                        return q;
                    }
                }
            }
        }
    }

    /**
     * Drops pending values after dispose or an early error; a queue that was never created stays
     * null.
     */
    public void clearQueue() {
        switch (this.kind) {
            case 1: {
                AtomicReference queueField = queue;
                SimpleQueue2 q;
                q = (SimpleQueue2) queueField.get();
                if (q != null) {
                    q.clear();
                }
                return;
            }
            case 0:
            default: {
                AtomicReference queueField = queue;
                SimpleQueue2 q;
                q = (SimpleQueue2) queueField.get();
                if (q != null) {
                    q.clear();
                }
            }
        }
    }

    public void drain() {
        switch (this.kind) {
            case 1:
                // Work-in-progress counter: only the call that raises it from 0 runs drainLoop,
                // and later calls just raise it so the running loop makes another pass.
                if (getAndIncrement() == 0) {
                    drainLoop();
                }
                return;
            case 0:
            default:
                if (getAndIncrement() == 0) {
                    drainLoop();
                }
        }
    }

    public void drainLoop() {
        switch (this.kind) {
            case 1: {
                // missed holds how many drain requests this pass covers, starting with the request
                // that started the loop.
                int missed = 1;
                Observer a = downstream;
                AtomicInteger n = active;
                AtomicReference qField = queue;

                for (; ; ) {
                    // After dispose nothing more is signalled and pending values are dropped.
                    if (disposed) {
                        clearQueue();
                        return;
                    }
                    // Without delayErrors the first collected error ends the stream at once, ahead
                    // of any queued values.
                    if (!delayErrors) {
                        Throwable exc = errors.get();
                        if (exc != null) {
                            Throwable ex = errors.terminate();
                            clearQueue();
                            a.onError(ex);
                            return;
                        }
                    }
                    // active is read before polling, and completion needs both a zero count and an
                    // empty poll in the same pass.
                    boolean d = n.get() == 0;
                    SimpleQueue2 q = (SimpleQueue2) qField.get();
                    Object v = q != null ? q.poll() : null;
                    boolean empty = v == null;
                    if (d && empty) {
                        // With delayErrors, errors gathered along the way are reported here
                        // instead of completion.
                        Throwable ex = errors.terminate();
                        if (ex == null) {
                            a.onComplete();
                        } else {
                            a.onError(ex);
                        }
                        return;
                    }
                    if (!empty) {
                        a.onNext(v);
                        // Keeps emitting without touching the counter while values remain.
                        continue;
                    }

                    // Subtracts the requests handled so far; for example, two drain calls during a
                    // pass raise the counter from 1 to 3, so this leaves 2 and the loop runs
                    // again, and the next pass subtracts 2 to reach 0 and exit.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }

                break;
            }
            case 0:
            default: {
                int missed = 1;
                Observer a = downstream;
                AtomicInteger n;
                n = active;
                AtomicReference qField = queue;

                for (; ; ) {
                    if (disposed) {
                        clearQueue();
                        return;
                    }
                    if (!delayErrors) {
                        Throwable exc = errors.get();
                        if (exc != null) {
                            Throwable ex = errors.terminate();
                            clearQueue();
                            a.onError(ex);
                            return;
                        }
                    }
                    boolean d = n.get() == 0;
                    SimpleQueue2 q = (SimpleQueue2) qField.get();
                    Object v = q != null ? q.poll() : null;
                    boolean empty = v == null;
                    if (d && empty) {
                        Throwable ex = errors.terminate();
                        if (ex == null) {
                            a.onComplete();
                        } else {
                            a.onError(ex);
                        }
                        return;
                    }
                    if (!empty) {
                        a.onNext(v);
                        continue;
                    }

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }

                break;
            }
        }
    }
}

/*
 * Receives the items of one inner source of a parent FlatMapSubscriber and passes them to the
 * parent's downstream, either directly or through a per-source queue. The AtomicReference holds
 * this source's Subscription; it is set once in onSubscribe and replaced by CANCELLED on error or
 * dispose. The parent doubles as an atomic work counter: the thread that moves it from 0 to 1 may
 * emit. Other threads only enqueue and bump the counter, so the owning thread drains their items.
 * Upstream demand is refilled in batches by requestMore.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscription;
import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerSubscriber extends AtomicReference
        implements ForwardingSubscriber2, DisposableResource {
    public final FlatMapSubscriber parent;
    public final long index;
    public final int prefetch;

    public final int limit;
    /**
     * Created lazily when the first item has to wait, or set to the fused subscription in
     * onSubscribe.
     */
    public volatile ItemQueue queue;
    public volatile boolean done;
    public int fusionMode;
    public long produced;

    public FlatMapInnerSubscriber(FlatMapSubscriber parent, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = parent.bufferSize;
        // A quarter of prefetch. For example, bufferSize 128 gives limit 32, so every 32 consumed
        // items trigger a request for 32 more.
        this.limit = prefetch >> 2;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionStates.setOnce(this, s)) {
            if (s instanceof FusedSubscription) {
                FusedQueue qs = (FusedSubscription) s;

                int m = qs.getFusionMode();
                // In mode 1 the subscription is itself the whole queue, so the source is marked
                // done at once and nothing is requested. Mode 2 also reuses it as the queue but
                // still requests prefetch.
                if (m == 1) {
                    fusionMode = m;
                    queue = qs;
                    done = true;
                    parent.drain();
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = qs;
                }
            }
            s.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (fusionMode != 2) {
            FlatMapSubscriber p = parent;
            // Reading the counter first skips a compareAndSet when another thread already owns
            // emission.
            if (p.get() == 0 && p.compareAndSet(0, 1)) {
                long r = p.requested.get();
                ItemQueue q = queue;
                // An item may bypass the queue only when there is outstanding demand and nothing
                // is queued, so item order is kept.
                if (r != 0L && (q == null || q.isEmpty())) {
                    p.downstream.onNext(t);
                    // Long.MAX_VALUE stands for unbounded demand and is never decremented.
                    if (r != Long.MAX_VALUE) {
                        p.requested.decrementAndGet();
                    }
                    requestMore(1);
                } else {
                    if (q == null) {
                        q = queue;
                        if (q == null) {
                            q = new ArrayItemQueue(p.bufferSize);
                            queue = q;
                        }
                    }
                    if (!q.offer(t)) {
                        p.onError(new MissingBackpressureException("Inner queue full?!"));
                        return;
                    }
                }
                // A nonzero result means another thread added work in the meantime, so drainLoop
                // must run instead of returning.
                if (p.decrementAndGet() == 0) {
                    return;
                }
            } else {
                ItemQueue q = this.queue;
                if (q == null) {
                    q = new ArrayItemQueue(p.bufferSize);
                    this.queue = q;
                }
                if (!q.offer(t)) {
                    p.onError(new MissingBackpressureException("Inner queue full?!"));
                    return;
                }
                // If the counter was already nonzero, the thread that owns emission will pick up
                // the queued item.
                if (p.getAndIncrement() != 0) {
                    return;
                }
            }
            p.drainLoop();
        } else {
            parent.drain();
        }
    }

    @Override
    public final void onError(Throwable t) {
        lazySet(SubscriptionStates.CANCELLED);
        FlatMapSubscriber p = parent;
        if (p.errors.tryAddThrowable(t)) {
            done = true;
            // Without delayErrors, the first error cancels the outer upstream and every inner
            // subscriber in the array, which is swapped for CANCELLED.
            if (!p.delayErrors) {
                p.upstream.cancel();
                for (FlatMapInnerSubscriber inner : (FlatMapInnerSubscriber[]) p.subscribers.getAndSet(FlatMapSubscriber.CANCELLED)) {
                    SubscriptionStates.cancel(inner);
                }
            }
            p.drain();
        } else {
            // An error the parent's collector refuses goes to the global hook instead.
            ErrorHooks.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        parent.drain();
    }

    /**
     * Counts consumed items and requests the next batch from upstream once
     * the limit is reached; skipped in fusion mode 1.
     * @param n the number of consumed items
     */
    public final void requestMore(long n) {
        if (fusionMode != 1) {
            long p = produced + n;
            if (p >= limit) {
                produced = 0L;
                ((Subscription) get()).request(p);
            } else {
                produced = p;
            }
        }
    }

    @Override
    public final void dispose() {
        SubscriptionStates.cancel(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionStates.CANCELLED;
    }
}

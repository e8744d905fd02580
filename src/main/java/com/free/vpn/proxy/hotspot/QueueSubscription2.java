/*
 * Subscription view over a shared UnicastBuffer state: requests add demand and trigger a drain,
 * while poll, isEmpty and clear act on the buffer's queue. Cancellation flips a shared flag that
 * the drain logic also reads.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class QueueSubscription2 extends QueueSubscriptionBase {

    public final UnicastBuffer state;

    public QueueSubscription2(UnicastBuffer state) {
        this.state = state;
    }

    @Override
    public final int requestFusion() {
        // Returns 2, RxJava's ASYNC fusion mode; afterwards the consumer polls the queue directly.
        state.outputFused = true;
        return 2;
    }

    @Override
    public final void cancel() {
        // Makes cancel idempotent; onTerminate runs at most once because getAndSet(null) takes it.
        if (state.cancelled) {
            return;
        }
        state.cancelled = true;

        Runnable onTerminate = (Runnable) state.onTerminate.getAndSet(null);
        if (onTerminate != null) {
            onTerminate.run();
        }

        state.downstream.lazySet(null);

        // The queue is cleared only when no drain is running and output is not fused, since a
        // fused consumer owns the queue.
        if (state.wip.getAndIncrement() == 0) {
            state.downstream.lazySet(null);

            if (!state.outputFused) {
                state.queue.clear();
            }
        }
    }

    @Override
    public final void clear() {
        state.queue.clear();
    }

    @Override
    public final void request(long n) {
        // Invalid amounts are rejected by validate before any demand is added.
        if (SubscriptionHelper.validate(n)) {
            DimensionUtils.add(state.requested, n);
            state.drain();
        }
    }

    @Override
    public final boolean isEmpty() {
        return state.queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return state.queue.poll();
    }
}

/*
 * Stateless queue-and-disposable constants: the queue is always empty and offer always throws
 * UnsupportedOperationException.
 */
package com.free.vpn.proxy.hotspot;

public enum NoOpDisposable implements FusionQueue {

    INSTANCE, NEVER;

    @Override
    public final int requestFusion() {
        // The same fusion mode is returned for both constants.
        return 2;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
        // deliberately no-op
    }

    @Override
    public final boolean isDisposed() {
        // dispose changes nothing, so INSTANCE always reports disposed and NEVER never does.
        return this == INSTANCE;
    }

}

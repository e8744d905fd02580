/*
 * Builds a Flowable that feeds each subscriber through a new BufferSubscriber with a fixed setup:
 * the caller's buffer size, backpressure on, errors not delayed and an empty completion action.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.functions.Action;

public final class BufferedFlowableSource extends UpstreamFlowable {
    public final int bufferSize;
    public final boolean delayErrors;
    public final boolean hasBackpressure;
    public final Action onComplete;

    public BufferedFlowableSource(ErrorFlowable source, int i) {
        super(source);
        EmptyAction emptyAction = ArrayUtil2.EMPTY_ACTION;
        this.bufferSize = i;
        this.hasBackpressure = true;
        this.delayErrors = false;
        this.onComplete = emptyAction;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber subscriber) {
        // Each subscription subscribes the source again, so every subscriber gets its own buffer.
        this.source.subscribe(new BufferSubscriber(subscriber, this.bufferSize, this.hasBackpressure, this.delayErrors, this.onComplete));
    }
}

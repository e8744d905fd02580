/*
 * Coroutine frame for StateMappingCollector.emit: when resumed it keeps the delivered result,
 * flags its label and calls emit again with itself so the collector continues from where it
 * suspended.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BannerVisibilityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMappingCollector flow;

    public BannerVisibilityContinuation(StateMappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resuming; emit then receives null as its value
        // and this frame as the continuation.
        this.label = this.label | Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

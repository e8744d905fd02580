/*
 * Continuation for StateMappingCollector.emit: on resumption it stores the result, sets the top
 * bit of label while keeping its low bits, and re-enters emit with this object as the continuation
 * that carries the saved state.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LongToStringContinuation extends ContinuationImpl {
    public int label;
    public final StateMappingCollector owner;
    public Object result;

    public LongToStringContinuation(StateMappingCollector stateMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, (Continuation) this);
    }
}

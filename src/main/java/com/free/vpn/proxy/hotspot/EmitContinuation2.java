/*
 * State object for a suspended StateMappingCollector.emit call: on resume it stores the result,
 * sets the top bit of stateFlags and calls emit again with itself as the continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final StateMappingCollector flow;

    public EmitContinuation2(StateMappingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so emit can read the resumed value from this object.
        this.result = obj;
        this.stateFlags |= 0x80000000;
        return this.flow.emit(null, this);
    }
}

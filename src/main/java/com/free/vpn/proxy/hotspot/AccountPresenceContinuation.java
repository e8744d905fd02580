/*
 * Holds the suspended state of StateMappingCollector.emit. When resumed, invokeSuspend stores the
 * incoming result, sets the top bit of label and calls emit again with this same continuation, so
 * emit can continue from the saved label.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AccountPresenceContinuation extends ContinuationImpl {

    public final StateMappingCollector flow;
    public Object result;
    public int label;

    public AccountPresenceContinuation(StateMappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return flow.emit(null, this);
    }
}

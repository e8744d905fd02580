/*
 * Holds the suspended state of a call to SwitchingFlowCollector.emit: the resumed result and the
 * label. On resume, invokeSuspend stores the result and re-enters emit with a null value and this
 * continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends ContinuationImpl {
    public final /* synthetic */ SwitchingFlowCollector this$0;

    public Object result;
    public int label;

    public EmitContinuation5(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

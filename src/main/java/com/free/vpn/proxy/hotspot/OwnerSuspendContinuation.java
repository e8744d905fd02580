/*
 * Continuation that resumes SuspendingHandler.handle: it stores the incoming result, sets the sign
 * bit of label and calls handle with null arguments and itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation extends ContinuationImpl {
    public int label;
    public final SuspendingHandler owner;
    public Object result;

    public OwnerSuspendContinuation(SuspendingHandler handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}

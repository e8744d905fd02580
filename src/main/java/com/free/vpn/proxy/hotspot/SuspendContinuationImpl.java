/*
 * Holds the resumption state of a suspending call on x04. When resumed, it stores the result, sets
 * the sign bit of label, and calls the owner's b method with itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public Object result;
    public int label;

    public final x04 owner;

    public x04 coroutine;

    public SuspendContinuationImpl(x04 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}

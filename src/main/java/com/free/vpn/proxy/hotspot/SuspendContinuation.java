/*
 * Resumes ConfigInitializer.fetchAppUpdate with this continuation, after storing the resumed
 * result and setting the top bit of label. The suspension marker is returned unchanged, while any
 * other outcome goes through ContinuationUtils.boxResult.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigInitializer owner;

    public SuspendContinuation(ConfigInitializer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object outcome = owner.fetchAppUpdate(this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            return ContinuationUtils.boxResult(outcome);
        }
    }
}

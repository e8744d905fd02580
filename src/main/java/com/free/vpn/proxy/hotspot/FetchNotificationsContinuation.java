/*
 * Holds the suspended state of ConfigInitializer.fetchNotifications: when resumed, it stores the
 * result and re-enters that method with itself as the continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class FetchNotificationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigInitializer owner;

    public FetchNotificationsContinuation(ConfigInitializer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, which the resumed method can test to tell
        // a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchNotifications(this);
        // The suspension marker is passed back unchanged; any other outcome goes through
        // ContinuationUtils.boxResult.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ContinuationUtils.boxResult(outcome);
    }
}

package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for a suspending call of owner. label holds the state index of the owner's state
 * machine.
 */
public final class SuspendStateMachine extends ContinuationImpl {
    /**
     * Creates the continuation for a suspending call of the owner.
     *
     * @param completion Completion continuation.
     */
    public SuspendStateMachine(ResolveChatGptDirectionUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    /**
     * Stores the result, marks the continuation as resumed and re-enters the owner's suspending call.
     *
     * @param result1 The result of the previous suspension point.
     * @return The result of the owner's suspending call.
     */
    @Override
    public final Object invokeSuspend(Object result1) {
        this.result = result1;
        // The sign bit marks a resumed call. The lower bits still hold the state index.
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspendBody(this);
    }

    public final ResolveChatGptDirectionUseCase owner;
    public ResolveChatGptDirectionUseCase pendingState;
}

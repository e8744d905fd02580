/*
 * Coroutine continuation for holder.runWithPermit. When resumed, it stores the result, sets the
 * top bit of label and calls runWithPermit again with itself, returning whatever that call
 * returns.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Semaphore;

public final class SemaphoreContinuation extends ContinuationImpl {
    public Object suspendResult;
    public final MutexHolder holder;
    public int label;
    public Object owner;
    public Semaphore semaphore;

    public SemaphoreContinuation(MutexHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspendResult = result;
        label |= 0x80000000;
        return holder.runWithPermit(this);
    }
}

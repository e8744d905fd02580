/*
 * Resumes PushConfigSyncWorker.doWork as a coroutine. Each resumption stores the result, sets the
 * sign bit of labelState, and calls doWork again with this continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker;

import kotlin.coroutines.Continuation;

/**
* worker continuation to be called by coroutine.
*/
public final class WorkerContinuation extends ContinuationImpl {

    public int labelState;
    public final PushConfigSyncWorker worker;
    public PushConfigSyncWorker savedWorker;
    public Object savedResult;

    public WorkerContinuation(final PushConfigSyncWorker worker, final Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public Object invokeSuspend(final Object obj) {
        this.savedResult = obj;
        // OR-ing in the sign bit keeps the lower bits. For example, 2 becomes -2147483646.
        this.labelState |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}

/*
 * Continuation that resumes ServersSyncWorker.doWork. invokeSuspend stores the resumed value in
 * result, sets the top bit of state, and calls doWork again with this object.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker;

import kotlin.coroutines.Continuation;

public final class ServersSyncWorkerContinuation extends ContinuationImpl {
    public int state;
    public final ServersSyncWorker worker;
    public Object result;

    public ServersSyncWorkerContinuation(ServersSyncWorker serversSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = serversSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= 0x80000000;
        return this.worker.doWork(this);
    }
}

/*
 * Continuation for the suspending doWork of OneTimePushNotificationShowWorker. On resume it stores
 * the result, sets the sign bit of label, and calls doWork again with itself, leaving both fields
 * for doWork to read.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker;

import kotlin.coroutines.Continuation;

public final class ShowWorkerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OneTimePushNotificationShowWorker worker;

    public ShowWorkerContinuation(OneTimePushNotificationShowWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork((Continuation)this);
    }
}

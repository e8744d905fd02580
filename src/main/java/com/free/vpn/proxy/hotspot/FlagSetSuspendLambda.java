/*
 * A two-argument coroutine body that takes a FlowCollector and a Continuation. When it runs, it
 * sets the triggered flag of the CascadeTryCounter it holds and completes with Unit. invoke builds
 * a new instance through create, sharing the same holder, and runs it at once. invokeSuspend never
 * returns the suspended marker, so a call completes in one step.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlagSetSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CascadeTryCounter holder;

    public FlagSetSuspendLambda(CascadeTryCounter cascadeTryCounter, Continuation continuation2) {
        super(2, continuation2);
        holder = cascadeTryCounter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FlagSetSuspendLambda(holder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagSetSuspendLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure, so the flag is set only after a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        holder.triggered.set(true);
        return Unit.INSTANCE;
    }
}

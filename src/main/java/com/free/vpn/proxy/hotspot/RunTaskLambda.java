/*
 * Wraps a Runnable as a two-argument suspend block that runs the task once inside a coroutine
 * scope and completes with Unit, never suspending.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RunTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable task;

    public RunTaskLambda(Runnable task, Continuation continuation) {
        // Arity 2 matches Function2: the scope receiver plus the continuation.
        super(2, continuation);
        this.task = task;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunTaskLambda(this.task, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance bound to this completion, then runs its body directly with Unit
        // as the resumed value.
        return ((RunTaskLambda) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the task does not run.
        ResultKt.throwOnFailure(result);
        this.task.run();
        return Unit.INSTANCE;
    }
}

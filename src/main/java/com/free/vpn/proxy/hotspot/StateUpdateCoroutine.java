/*
 * Suspend lambda that, for a TutorialStep, asks the VpnVM to update its state through an
 * ActivityFunction built from that step. invoke creates a fresh copy bound to the step through
 * create and runs its body at once. The body never suspends and returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final VpnVM vm;

    public StateUpdateCoroutine(VpnVM vm, Continuation continuation) {
        super(2, continuation);
        this.vm = vm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateCoroutine stateUpdateCoroutine = new StateUpdateCoroutine(vm, continuation);
        stateUpdateCoroutine.scope = obj;
        return stateUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument must be a TutorialStep, or the cast throws ClassCastException before
        // create runs.
        return ((StateUpdateCoroutine) create((TutorialStep) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any state update is made.
        ResultKt.throwOnFailure(result);

        final TutorialStep dataState = (TutorialStep) this.scope;
        vm.updateState((kotlin.jvm.functions.Function1) new ActivityFunction(dataState, 19));
        return Unit.INSTANCE;
    }
}

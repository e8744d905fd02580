/*
 * Suspend lambda that puts one fixed AccentInfo into the view model's step accent value. invoke
 * uses create to build a fresh copy bound to the given continuation, then runs it at once with
 * Unit. invokeSuspend first rethrows a failed result, then sets the value and returns Unit. It
 * never suspends, so the caller gets Unit directly rather than the suspended marker.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.main.MainVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StepAccentInfoSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainVM viewModel;
    public final AccentInfo accentInfo;

    public StepAccentInfoSetter(MainVM mainVM, AccentInfo accentInfo, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the completion continuation.
        super(2, continuation);
        this.viewModel = mainVM;
        this.accentInfo = accentInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StepAccentInfoSetter(this.viewModel, this.accentInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A new instance per call keeps each run's continuation separate, while the view model and
        // accent info are shared with the copy.
        return ((StepAccentInfoSetter) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons instance = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is thrown here, before the value is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.getStepAccentInfo().setValue(this.accentInfo);
        return Unit.INSTANCE;
    }
}

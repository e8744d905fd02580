/*
 * A two-argument suspend lambda over a ToolbarController. invoke unboxes the Boolean argument,
 * builds a fresh instance through create and runs invokeSuspend on it with Unit. The body only
 * rethrows a failed result and touches the controller, then returns Unit without suspending.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolbarController toolbarController;

    public BooleanSuspendAction(ToolbarController toolbarController, Continuation continuation) {
        super(2, continuation);
        this.toolbarController = toolbarController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // A non-Boolean argument fails here with ClassCastException, and null fails with
        // NullPointerException, before any instance is created.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) completion;
        return ((BooleanSuspendAction) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumed result is a failure, so a failed resume never
        // reaches the body.
        ResultKt.throwOnFailure(result);
        // getClass throws NullPointerException if the controller field is null.
        this.toolbarController.getClass();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance bound to the given continuation.
        BooleanSuspendAction booleanSuspendAction = new BooleanSuspendAction(this.toolbarController, continuation);
        // Unboxes the argument only to check that it is a non-null Boolean
        ((Boolean) obj).booleanValue();
        return booleanSuspendAction;
    }
}

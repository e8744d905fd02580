/*
 * Kotlin suspend lambda that shows the activity's subscription dialog. invoke() builds a fresh
 * instance for the given continuation and runs invokeSuspend directly. invokeSuspend rethrows a
 * failed resume result, then shows the dialog through the support fragment manager under the tag
 * "SubscriptionCheckDialog" and returns Unit without ever suspending.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowSubscriptionDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowSubscriptionDialogCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create call captures the same activity with a new continuation; the scope argument
        // is ignored.
        return new ShowSubscriptionDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ShowSubscriptionDialogCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        mainActivity.getSubscriptionDialog().show(mainActivity.getSupportFragmentManager(), "SubscriptionCheckDialog");
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda, invoked with an AppLocale it does not use, that recreates the held activity when
 * the activity reports it is created. invoke builds a fresh instance through create and runs its
 * body with Unit.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RecreateActivityCoroutine extends SuspendLambdaBase implements Function2 {

    public final NewBaseActivity activity;

    public RecreateActivityCoroutine(NewBaseActivity newBaseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = newBaseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecreateActivityCoroutine) create((AppLocale) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is copied into the new instance, so each run gets its own
        // continuation.
        return new RecreateActivityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineStatus coroutineStatus = CoroutineStatus.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // When isCreated is false, recreate is skipped; Unit is returned in both cases.
        if (!this.activity.isCreated()) {
            return Unit.INSTANCE;
        }
        this.activity.recreate();
        return Unit.INSTANCE;
    }
}

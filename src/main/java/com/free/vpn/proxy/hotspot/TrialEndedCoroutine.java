/*
 * Implements a two-argument Kotlin suspend lambda that shows the trial-ended dialog on its
 * ChatGptFragment and completes with Unit. invoke creates a copy bound to the same fragment and
 * the supplied continuation, then runs its body at once. The body contains no suspension point.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrialEndedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatGptFragment fragment;

    public TrialEndedCoroutine(ChatGptFragment chatGptFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = chatGptFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrialEndedCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrialEndedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the dialog is shown only when the coroutine
        // starts successfully.
        ResultKt.throwOnFailure(obj);
        this.fragment.showTrialEndedDialog();
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine lambda that receives a SubscriptionStatus and reacts by asking the VPN fragment to
 * show its try-spin dialog if needed. invoke builds a fresh instance bound to the same fragment
 * and runs invokeSuspend on it. The status value only passes a cast and is never read, and the
 * body returns Unit without suspending.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SubscriptionStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnFragment fragment;

    public SubscriptionStatusCollector(VpnFragment vpnFragment, Continuation $completion) {
        // Arity 2 matches the status argument plus the continuation.
        super(2, $completion);
        this.fragment = vpnFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SubscriptionStatusCollector(this.fragment, $completion);
    }

    @Override
    public final Object invoke(Object status, Object $completion) {
        // A value that is not a SubscriptionStatus throws ClassCastException here, before the body
        // runs.
        return ((SubscriptionStatusCollector) create((SubscriptionStatus) status, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is thrown here, so the dialog check runs only on
        // success.
        ResultKt.throwOnFailure($result);
        this.fragment.showTrySpinDialogIfNeeded();
        return Unit.INSTANCE;
    }
}

/*
 * Packs a trial session state, a subscription status and a button state into a Triple. It runs as
 * a four-argument suspend lambda whose last argument is the continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public final class SubscriptionCombineFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public SubscriptionStatus status;
    public ButtonState scope;
    public TrialSessionState settings;

    public SubscriptionCombineFunction(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        TrialSessionState session = (TrialSessionState) o;
        SubscriptionStatus subscription = (SubscriptionStatus) o1;
        ButtonState button = (ButtonState) o2;
        Continuation continuation = (Continuation) o3;
        // Each invoke creates a fresh instance holding the three values, so calls share no state,
        // and then runs the body at once.
        SubscriptionCombineFunction function = new SubscriptionCombineFunction(continuation);
        function.settings = session;
        function.status = subscription;
        function.scope = button;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // The Triple order is button, session, subscription, which differs from the argument order
        // session, subscription, button.
        return new Triple<>(scope, settings, status);
    }
}

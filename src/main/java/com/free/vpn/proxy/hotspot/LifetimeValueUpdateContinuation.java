/*
 * A coroutine body that takes one emitted string. create makes a new instance bound to the same
 * adapter and holding that value, and invoke runs the new instance's invokeSuspend at once.
 * invokeSuspend never suspends: it updates the adapter and returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Stores the emitted lifetime value text in the adapter and refreshes its first item
public final class LifetimeValueUpdateContinuation extends SuspendLambdaBase implements Function2 {
    public Object value;
    public final SubscriptionsAdapter adapter;

    public LifetimeValueUpdateContinuation(SubscriptionsAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LifetimeValueUpdateContinuation update = new LifetimeValueUpdateContinuation(this.adapter, continuation);
        // The value is set on the new instance rather than on this one, so each invocation works
        // on its own value.
        update.value = value;
        return update;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LifetimeValueUpdateContinuation) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineStatus status = CoroutineStatus.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the resumed result before the adapter is touched.
        ResultKt.throwOnFailure(result);
        String text = (String) this.value;
        SubscriptionsAdapter adapter = this.adapter;
        adapter.lifetimeValueText = text;
        Unit unit = Unit.INSTANCE;
        // Unit is passed as the change payload for item 0.
        adapter.notifyItemChanged(0, unit);
        return unit;
    }
}

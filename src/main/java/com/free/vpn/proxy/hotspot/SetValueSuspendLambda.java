/*
 * A Kotlin coroutine body that stores one long in two places: the trigger state flow of a
 * SubscriptionManager and the lifetimePromoTimeRemain property of that manager's SettingsStore.
 * invoke builds a fresh instance through create, which captures the argument as value, and then
 * runs invokeSuspend once on it. The body has no suspension point and returns Unit after both
 * writes, with the flow written before the property.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetValueSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public long value;
    public final SubscriptionManager manager;

    public SetValueSuspendLambda(SubscriptionManager subscriptionManager, Continuation continuation) {
        super(2, continuation);
        this.manager = subscriptionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetValueSuspendLambda setValueSuspendLambda = new SetValueSuspendLambda(this.manager, continuation);
        // Throws ClassCastException when the argument is not a Number; any Number is narrowed
        // through longValue.
        setValueSuspendLambda.value = ((Number) obj).longValue();
        return setValueSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        return ((SetValueSuspendLambda) create(Long.valueOf(longValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, as the Kotlin coroutine contract
        // requires before running the body.
        ResultKt.throwOnFailure(obj);
        long longValue = this.value;
        SubscriptionManager subscriptionManager = this.manager;
        MutableStateFlow trigger = subscriptionManager.trigger;
        // Replace the current value atomically, retrying while another writer wins
        Object current;
        do {
            Object previous;
            current = previous = trigger.getValue();
            ((Number) previous).longValue();
        } while (!trigger.compareAndSet(current, new Long(longValue)));
        SettingsStore settingsStore = subscriptionManager.settingsStore;
        // Passes the KProperty at index 30 of delegatedProperties as the property argument of the
        // delegate's setValue, with the same value just written to the flow.
        KProperty property = SettingsStore.delegatedProperties[30];
        Long boxed = longValue;
        settingsStore.lifetimePromoTimeRemain.setValue(property, boxed);
        return Unit.INSTANCE;
    }
}

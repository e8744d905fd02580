/*
 * Coroutine lambda that hands a list of apps to a SettingsFragment's apps adapter. invoke builds a
 * fresh copy through create and runs its body at once. The body never suspends.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetAppsDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment this$0;
    public final List $apps;

    public SetAppsDataContinuation(SettingsFragment fragment, List apps, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$apps = apps;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetAppsDataContinuation(this.this$0, this.$apps, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetAppsDataContinuation)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the adapter is touched. Otherwise the list is set and
        // Unit is returned as the finished value.
        ResultKt.throwOnFailure(result);
        this.this$0.getAppsAdapter().setData(this.$apps);
        return Unit.INSTANCE;
    }
}

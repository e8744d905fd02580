/*
 * Coroutine lambda that takes a Boolean flag and a continuation. It asks the VPN fragment to show
 * its discount promo when the flag is true and the fragment's view model reports the trial as
 * neither active nor idle.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DiscountPromoCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean value;
    public final VpnFragment fragment;

    public DiscountPromoCollector(VpnFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DiscountPromoCollector collector = new DiscountPromoCollector(this.fragment, continuation);
        collector.value = (Boolean) value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DiscountPromoCollector) create((Boolean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure. The body never suspends and always
        // returns Unit.
        ResultKt.throwOnFailure($result);
        if (this.value) {
            VpnFragment fragment = this.fragment;
            // A false flag or an active or idle trial leaves the promo untouched.
            if (!fragment.getVm().isTrialActiveOrIdle()) {
                this.fragment.showDiscountPromoIfNeeded();
            }
        }
        return Unit.INSTANCE;
    }
}

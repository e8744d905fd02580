/*
 * Coroutine lambda that receives a Boolean and sets the digit count on the ResetPasswordFragment
 * adapter's mobile code: 6 when the flag is true and 5 when it is false. invoke builds a fresh
 * instance through create, which stores the flag, and then runs invokeSuspend on it directly. The
 * body never suspends and always returns Unit once the adapter is updated.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MobileCodeDigitsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean mobileCode;
    /**
     * The fragment whose adapter receives the digit count; create passes it on to every new
     * instance.
     */
    public final ResetPasswordFragment fragment;

    public MobileCodeDigitsUpdater(ResetPasswordFragment resetPasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MobileCodeDigitsUpdater regionValueUpdater = new MobileCodeDigitsUpdater(this.fragment, continuation);
        // Each invocation carries its own copy of the flag, so concurrent runs don't share state.
        regionValueUpdater.mobileCode = (Boolean) obj;
        return regionValueUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        boolean value = (Boolean) obj;
        Continuation continuation = (Continuation) completion;
        // The Boolean is unboxed and boxed again on its way into create, so a null argument would
        // fail here, before invokeSuspend runs.
        return ((MobileCodeDigitsUpdater) create(Boolean.valueOf(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int digits;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the adapter is touched.
        ResultKt.throwOnFailure(result);
        // For example, true gives 6 digits and false gives 5.
        if (this.mobileCode) {
            digits = 6;
        } else {
            digits = 5;
        }
        this.fragment.getAdapter().setMobileCodeDigits(digits);
        return Unit.INSTANCE;
    }
}

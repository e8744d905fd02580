/*
 * Holds state for the suspending signIn call on its outer object. The saved fields keep values
 * across suspension, and label records the resume step. On resume, invokeSuspend stores the
 * incoming result, sets the top bit of label and calls signIn again with itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class OneTapSignInContinuation extends ContinuationImpl {
    public OneTapSignIn savedSignIn;
    public Object savedValue;
    public Object result;
    public int label;
    public final OneTapSignIn outer;

    public OneTapSignInContinuation(OneTapSignIn oneTapSignIn, Continuation continuation) {
        super(continuation);
        this.outer = oneTapSignIn;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object signIn = this.outer.signIn(this);
        // The suspended marker is passed straight up so the caller suspends too. Any other result
        // is boxed through ContinuationUtils.
        if (signIn == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signIn;
        }
        return ContinuationUtils.boxResult(signIn);
    }
}

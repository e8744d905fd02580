/*
 * Continuation that saves a suspended SignUpRepository.signUp call's locals (the L$ and I$
 * fields), its result and its state label between suspensions.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public SignUpRepository L$0;
    public SignUpRequest L$1;
    public SignUpContext L$2;
    public SignUpListener L$3;
    public Object L$4;
    public SignUpResponse L$5;
    public SignUpResult L$6;
    public int I$0;
    public Object result;
    public int label;

    public final SignUpRepository this$0;

    public SuspendStateMachine2(SignUpRepository signUpRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = signUpRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for flagging a
        // resumed call. signUp is then re-entered with this continuation in place of real
        // arguments, which are passed as null.
        this.label |= Integer.MIN_VALUE;
        return SignUpRepository.signUp(this.this$0, null, null, null, null, null, null, this);
    }
}

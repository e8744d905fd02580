/*
 * Kotlin suspend lambda taking a String and a Continuation. It logs the string as a remote-config
 * fetch failure under the tag SessionConfigFetcher and returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FetchFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object errorMessage;

    public FetchFailureLogger(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per call keeps each invocation's message in its own field instead of
        // sharing one.
        FetchFailureLogger insn = new FetchFailureLogger(completion);
        insn.errorMessage = value;

        return insn;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchFailureLogger) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any exception carried by the resumed result before logging.
        ResultKt.throwOnFailure(result);

        String it = (String) this.errorMessage;

        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + it);
        return Unit.INSTANCE;
    }
}

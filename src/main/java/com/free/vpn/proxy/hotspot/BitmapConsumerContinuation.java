/*
 * Coroutine body that hands one stored Bitmap to a stored callback. create copies both values into
 * a new instance bound to the given continuation, invoke builds that instance and runs it with
 * Unit, and invokeSuspend does the work in one pass because it never suspends.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapConsumerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 consumer;
    public final Bitmap bitmap;

    public BitmapConsumerContinuation(Function1 consumer, Bitmap bitmap, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are a coroutine scope and a continuation.
        super(2, continuation);
        this.consumer = consumer;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapConsumerContinuation(this.consumer, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((BitmapConsumerContinuation) create((CoroutineScope) coroutineScope,
            (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the consumer is not called for it.
        ResultKt.throwOnFailure(result);
        this.consumer.invoke(this.bitmap);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda of three arguments that pairs a CoinsStatus with a numeric balance and returns
 * the Pair at once, without suspending.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.data.model.auth.CoinsStatus;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class CoinsStatusLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long balance;
    public CoinsStatus coinsStatus;

    public CoinsStatusLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object status, Object value, Object continuation) {
        CoinsStatus coinsStatus = (CoinsStatus) status;
        long longValue = ((Number) value).longValue();
        CoinsStatusLambda coinsStatusLambda = new CoinsStatusLambda((Continuation) continuation);
        coinsStatusLambda.coinsStatus = coinsStatus;
        coinsStatusLambda.balance = longValue;
        return coinsStatusLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; invoke always passes Unit, so that path is
        // not reached from it.
        ResultKt.throwOnFailure(result);
        return new Pair(this.coinsStatus, new Long(this.balance));
    }
}

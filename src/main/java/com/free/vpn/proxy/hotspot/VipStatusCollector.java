/*
 * Coroutine body that applies each received VipStatus to the VpnVM state through updateState.
 * invoke builds a fresh copy through create with the value stored in state, then runs
 * invokeSuspend. invokeSuspend rethrows a failed result before reading state.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class VipStatusCollector extends SuspendLambda
        implements Function2<Object, Object, Object>
{

    public Object state;
    public final VpnVM viewModel;

    public VipStatusCollector(VpnVM vpnvm, Continuation continuation)
    {
        // Arity 2 matches Function2: the status value and the continuation.
        super(2, continuation);
        this.viewModel = vpnvm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        VipStatusCollector collector = new VipStatusCollector(this.viewModel, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object completion)
    {
        // A new instance per call keeps each value in its own state field, so repeated invocations
        // do not overwrite one another.
        return ((VipStatusCollector)create((VipStatus)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);

        VipStatus status = (VipStatus)this.state;

        // Update ViewModel state
        ActivityFunction update = new ActivityFunction(status, 21);
        viewModel.updateState((kotlin.jvm.functions.Function1) update);

        // Returns Unit without suspending, so each call completes in a single step.
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that receives a boolean and moves the VpnStateHolder's state to Connected. It
 * does so only when the boolean is true and the holder's current state is Connecting or
 * WaitingIpChange. invoke builds a fresh instance through create, which stores the boolean in
 * connected, then runs invokeSuspend once with Unit. Nothing in the body suspends, so it returns
 * Unit at once.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ConnectedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean connected;
    public final VpnStateHolder model;

    public ConnectedStateCollector(VpnStateHolder model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before any state is read.
        ResultKt.throwOnFailure(result);
        boolean isConnected = this.connected;
        VpnStateHolder model = this.model;
        VpnConnectionState state = model.getConnectionState().getValue();
        // The two checks null out state unless the flag is true and the state is one of the two
        // pending kinds. For example, connected=true with Connecting leads to
        // updateState(Connected), while connected=false or a Connected state leaves the holder
        // untouched.
        if (!isConnected) {
            state = null;
        }
        if (!((state instanceof VpnConnectionState.Connecting) || (state instanceof VpnConnectionState.WaitingIpChange))) {
            state = null;
        }
        // a pending connection counts as connected once the flag is set
        if (state != null)
            model.updateState(VpnConnectionState.Connected.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectedStateCollector collector = new ConnectedStateCollector(this.model, continuation);
        collector.connected = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // obj must be a Boolean; any other type fails the cast with ClassCastException.
        return ((ConnectedStateCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

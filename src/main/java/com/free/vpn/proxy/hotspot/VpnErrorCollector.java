/*
 * A coroutine body that turns each VpnErrorType it receives into a VpnConnectionError and emits it
 * as an event on the VPN view model. create makes a fresh instance bound to the incoming error,
 * and invoke casts its arguments and runs that instance at once. invokeSuspend does the work and
 * returns without ever suspending.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class VpnErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object error;
  public final VpnVM viewModel;

  public VpnErrorCollector(VpnVM vpnVM, Continuation continuation) {
    super(2, continuation);
    this.viewModel = vpnVM;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    VpnErrorCollector vpnErrorCollector = new VpnErrorCollector(this.viewModel, continuation);
    // Each invocation gets its own instance, so errors arriving together don't overwrite one
    // another's error field.
    vpnErrorCollector.error = obj;
    return vpnErrorCollector;
  }

  @Override
  public final Object invoke(Object obj, Object completion) {
    // The cast throws ClassCastException if the argument is not a VpnErrorType.
    return ((VpnErrorCollector)this.create((VpnErrorType)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when the resumed result is a failure, before any event is emitted.
    ResultKt.throwOnFailure(result);
    VpnErrorType vpnErrorType = (VpnErrorType)this.error;
    VpnConnectionError vpnConnectionError = new VpnConnectionError(vpnErrorType);
    this.viewModel.emitEvent(vpnConnectionError);
    return Unit.INSTANCE;
  }
}

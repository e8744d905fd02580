/*
 * Keeps the local state of a suspended StepRunner.execute call across suspension and re-enters
 * that call when resumed.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationImpl {
  public StepRunner step;
  public StepState state;
  public StepNode previous;
  public StepNode next;
  public Object result;
  public int label;
  public final StepRunner owner;

  public StepContinuation(StepRunner runner, Continuation continuation) {
    super(continuation);
    this.owner = runner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of label before re-entering execute with a null first argument and this
    // object, which carries the saved state.
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}

/*
 * Keeps the suspended state of runLocked between suspensions: the resume result, the step label, a
 * saved value and the held Mutex.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class LockSuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object state;
   public Mutex mutex;
   public final LockedRunner outer;

   public LockSuspendContinuation(LockedRunner outer, Continuation continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells runLocked that it is resuming this continuation rather than
      // starting a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.outer.runLocked(this);
   }
}

/*
 * Keeps the suspended state of execute between suspensions: the resume result, the step label, a
 * saved value, an owner and a session handle.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;
   public Object state;
   public SuspendOwner owner;
   public SessionHandle mutex;
   public final SuspendOwner outer;

   public SuspendContinuation3(SuspendOwner outer, Continuation continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells execute that it is resuming this continuation rather than
      // starting a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.outer.execute(this);
   }
}

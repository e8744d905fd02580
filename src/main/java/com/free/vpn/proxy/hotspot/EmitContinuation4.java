/*
 * A coroutine continuation that lets IdFilteringCollector.emit suspend and later resume, keeping
 * the resumed result and the state-machine label between calls.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends ContinuationImpl {
	public Object result;
	public final IdFilteringCollector flow;
	public int label;

	public EmitContinuation4(IdFilteringCollector idFilteringCollector, Continuation continuation) {
		super(continuation);
		this.flow = idFilteringCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit of label tells emit that it is resuming. It then re-enters emit
		// with a null value and this continuation.
		this.label |= Integer.MIN_VALUE;
		return this.flow.emit(null, this);
	}
}

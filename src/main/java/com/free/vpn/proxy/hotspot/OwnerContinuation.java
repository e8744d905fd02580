/*
 * Continuation frame for TabOwner.invoke that stores a label, an owner, a state callback and the
 * last resumed result between resumptions.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public TabOwner owner;
    public Callback state;
    public Object result;
    public final TabOwner parent;

    public OwnerContinuation(TabOwner tabOwner, Continuation continuation) {
        super(continuation);
        this.parent = tabOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed result and sets the label's sign bit, leaving its lower bits intact,
        // then re-enters the parent's invoke with a null first argument and this frame, returning
        // whatever invoke returns.
        return this.parent.invoke(null, this);
    }
}

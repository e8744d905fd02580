/*
 * A MutableLiveData that raises an atomic pending flag on every setValue. Each observer is wrapped
 * in a SingleLiveEventObserver holding this event. A warning is logged when an observer is added
 * while another is active.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.LiveData
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        if (hasActiveObservers()) {
            Logger3.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new SingleLiveEventObserver(this, observer));
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(Object obj) {
        // Raised before the superclass dispatches, so the flag is already set when the wrapped
        // observers receive the value.
        this.pending.set(true);
        super.setValue(obj);
    }
}

/*
 * Holds a value that may not be available yet. get delegates to the current supplier. While the
 * supplier is UNSET, addWaiter wraps each new callback together with the previous waiters into a
 * MultiDispatchCallback, building a chain under this object's lock. Otherwise it calls the
 * callback at once with the supplier.
 */
package com.free.vpn.proxy.hotspot;

public final class DeferredValue implements Supplier2, MarkerInterfaceTwo {

    public static final DispatchingCallback2 DEFAULT_CALLBACK = new DispatchingCallback2(0);

    /* Sentinel meaning the value is not available yet. */
    public static final TaggedSupplier UNSET = new TaggedSupplier(1);

    public WaiterList waiters;

    /**
     * Volatile so that the unlocked fast-path read in addWaiter sees a supplier published by
     * another thread.
     */
    public volatile Supplier2 supplier;

    public DeferredValue(DispatchingCallback2 waiters, Supplier2 supplier) {
        this.waiters = waiters;
        this.supplier = supplier;
    }

    public final void addWaiter(WaiterList callback) {
        Supplier2 supplier2 = this.supplier;
        TaggedSupplier unset = UNSET;
        if (supplier2 != unset) {
            callback.onAvailable(supplier2);
            return;
        }
        Supplier2 latest;
        Supplier2 ready;
        // Re-checks under the lock because another thread may have set the supplier after the
        // unlocked read.
        synchronized (this) {
            latest = this.supplier;
            if (latest != unset) {
                ready = latest;
            } else {
                WaiterList waiterList = this.waiters;
                this.waiters = new MultiDispatchCallback(4, waiterList, callback);
                ready = null;
            }
        }
        // The callback runs outside the synchronized block, so it never runs while this object's
        // lock is held.
        if (ready != null) {
            callback.onAvailable(latest);
        }
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}

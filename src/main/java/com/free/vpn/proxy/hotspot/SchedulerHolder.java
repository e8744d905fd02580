package com.free.vpn.proxy.hotspot;

import io.reactivex.Scheduler;

/**
 * Holds a single scheduler created once when the class initialises.
 */
public abstract class SchedulerHolder {

    public static final Scheduler mainScheduler;

    public static Scheduler getMainScheduler() {
        Scheduler scheduler = mainScheduler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return scheduler;
        }
    }

    static  {
        SchedulerSupplier schedulerSupplier = new SchedulerSupplier(0);
        Scheduler scheduler;
        try {
            scheduler = (Scheduler) schedulerSupplier.call();
            // A null result fails class initialisation. After a successful initialisation, the
            // null check in getMainScheduler never fires.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            // Any failure here is rethrown unchecked from the static initialiser.
            throw ErrorPropagation.propagate(throwable);
        }
        mainScheduler = scheduler;
    }
}

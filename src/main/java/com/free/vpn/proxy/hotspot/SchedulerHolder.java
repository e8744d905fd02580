/*
 * Holds the Android main-thread RxJava scheduler, resolved once at class initialization and
 * returned by getMainScheduler.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import java.util.concurrent.Callable;

public abstract class SchedulerHolder {

    public static final Scheduler mainScheduler;

    public static Scheduler getMainScheduler() {
        Scheduler scheduler = mainScheduler;
        // Initialization already rejects a null scheduler, so this is a second guard.
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return scheduler;
        }
    }

    static  {
        // Any failure here, including a null result, is rethrown through Exceptions.propagate.
        // Class initialization then fails instead of storing null.
        Callable<Scheduler> schedulerSupplier = AndroidSchedulers::mainThread;
        Scheduler scheduler;
        try {
            scheduler = schedulerSupplier.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            throw Exceptions.propagate(throwable);
        }
        mainScheduler = scheduler;
    }
}

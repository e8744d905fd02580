/*
 * Callable that returns a shared scheduler chosen by kind: ImmediateScheduler for 0, MainScheduler
 * for 2, IoScheduler for 3, BackgroundScheduler for 4, and DefaultScheduler for any other kind, 1
 * included. call gives the same result as selectScheduler for every kind.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerSupplier implements Callable {

    public final int kind;

    public SchedulerSupplier(int kind) {
        this.kind = kind;
    }

    public final Scheduler selectScheduler() {
        switch (this.kind) {
            case 0:
                return ImmediateScheduler.DEFAULT;
            case 2:
                return MainScheduler.DEFAULT;
            case 3:
                return IoScheduler.DEFAULT;
            case 4:
                return BackgroundScheduler.DEFAULT;
            default:
                return DefaultScheduler.DEFAULT;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return selectScheduler();
            case 2:
                return selectScheduler();
            case 3:
                return selectScheduler();
            case 4:
                return selectScheduler();
            default:
                return selectScheduler();
        }
    }
}

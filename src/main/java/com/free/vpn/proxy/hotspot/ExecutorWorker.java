/*
 * Runs RxJava worker tasks on a ScheduledExecutorService, wrapping each runnable in a gv3 that is
 * added to the tasks container before it is submitted. Once disposed, the worker schedules nothing
 * more and returns xt0.INSTANCE; dispose also calls dispose on tasks.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorWorker extends Scheduler.Worker {
    /**
     * volatile so that a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;
    public final z40 tasks;

    public ExecutorWorker(ScheduledExecutorService executorService) {
        this.executor = executorService;
        this.tasks = new z40();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final fq0 schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return xt0.INSTANCE;
        }
        java.util.Objects.requireNonNull(runnable);
        gv3 scheduledRunnable = new gv3(runnable, this.tasks);
        this.tasks.c(scheduledRunnable);
        try {
            // A delay of zero or less submits the task at once; a positive delay schedules it
            // after j units of timeUnit.
            scheduledRunnable.a(j <= 0 ? this.executor.submit((Callable) scheduledRunnable) : this.executor.schedule((Callable) scheduledRunnable, j, timeUnit));
            return scheduledRunnable;
        } catch (RejectedExecutionException e) {
            dispose();
            RxJavaPlugins.onError(e);
            return xt0.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.tasks.dispose();
    }
}

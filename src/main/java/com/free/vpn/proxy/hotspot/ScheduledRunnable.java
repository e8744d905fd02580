/*
 * Wraps a task run on an executor and links it to a parent DisposableContainer and to the Future
 * from its scheduling. Three atomic slots hold the parent, the future and the thread now running
 * the task, and sentinel objects in slots 0 and 1 mark the disposed, cancelled, interrupted or
 * finished states. run, setFuture and dispose race through compare-and-set loops, so whichever
 * settles a slot first decides the outcome: a future arriving after disposal is cancelled at once,
 * and a finished task removes itself from its parent.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ScheduledRunnable extends AtomicReferenceArray implements Runnable, Callable, Disposable {

    public static final Object DISPOSED;
    public static final Object CANCELLED;
    public static final Object INTERRUPTED;
    public static final Object FINISHED;

    public final Runnable task;

    static {
        DISPOSED = new Object();
        CANCELLED = new Object();
        INTERRUPTED = new Object();
        FINISHED = new Object();
    }

    // slot 0: parent container, slot 1: future, slot 2: running thread
    public ScheduledRunnable(Runnable task, DisposableContainer container) {
        super(3);
        this.task = task;
        lazySet(0, container);
    }

    /**
     * The future may arrive after the task has finished or been disposed. The loop then follows
     * that outcome, interrupting only if dispose asked for it; otherwise it stores the future,
     * retrying when another thread changed the slot first.
     */
    public final void setFuture(Future future) {
        while (true) {
            Object object = get(1);
            if (object == FINISHED) {
                return;
            }
            if (object == CANCELLED) {
                future.cancel(false);
                return;
            }
            if (object == INTERRUPTED) {
                future.cancel(true);
                return;
            }
            if (compareAndSet(1, object, future)) {
                return;
            }
        }
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void dispose() {
        // First records cancellation in slot 1 unless it is already settled, and cancels any
        // stored future; a null slot means setFuture has not run yet and will find the sentinel
        // later.
        while (true) {
            Object object = get(1);
            if (object == FINISHED ||
                    object == CANCELLED ||
                    object == INTERRUPTED) {
                break;
            }
            // only interrupt when disposed from a thread other than the one running the task
            boolean interrupt = get(2) != Thread.currentThread();
            if (compareAndSet(1, object, interrupt ? INTERRUPTED : CANCELLED)) {
                if (object != null) {
                    ((Future) object).cancel(interrupt);
                }
                break;
            }
        }
        Object parent;
        // Then detaches from the parent; because run and dispose both move slot 0 with
        // compare-and-set, only one of them calls delete.
        do {
            parent = get(0);
            if (parent == FINISHED ||
                    parent == DISPOSED ||
                    parent == null) {
                return;
            }
        } while (!compareAndSet(0, parent, DISPOSED));
        ((DisposableContainer) parent).delete(this);
    }

    /**
     * Reports disposed both after an explicit dispose and after the task has finished.
     */
    @Override
    public final boolean isDisposed() {
        Object object = get(0);
        return object == DISPOSED || object == FINISHED;
    }

    @Override
    public final void run() {
        // Recording the thread lets dispose tell whether it is called from inside the task, in
        // which case it cancels without interrupting.
        lazySet(2, Thread.currentThread());
        try {
            try {
                task.run();
            } catch (Throwable t) {
                // Errors from the task go to the global RxJava error handler instead of reaching
                // the executor.
                RxJavaPlugins.onError(t);
            }
        } finally {
            lazySet(2, null);
            Object object = get(0);
            if (object != DISPOSED && compareAndSet(0, object, FINISHED) && object != null) {
                ((DisposableContainer) object).delete(this);
            }
            // Marks slot 1 finished unless dispose already put a cancel sentinel there, so a later
            // setFuture returns without storing its future.
            do {
                object = get(1);
            } while (object != CANCELLED && object != INTERRUPTED && !compareAndSet(1, object, FINISHED));
        }
    }
}

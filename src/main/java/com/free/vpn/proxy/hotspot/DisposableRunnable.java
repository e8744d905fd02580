/*
 * Runs a wrapped Runnable at most once and lets it be cancelled, keeping its lifecycle in the
 * inherited AtomicInteger. run starts only by winning the READY to RUNNING swap. dispose either
 * moves READY straight to DISPOSED or interrupts a running task through the INTERRUPTING
 * handshake. Whichever of run or dispose ends the task passes this object to the parent's
 * isBlocked.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.atomic.AtomicInteger;

public final class DisposableRunnable extends AtomicInteger implements Runnable, Disposable {

    public final Runnable task;
    public final CompositeDisposable parent;
    public volatile Thread runner;
    static final int READY = 0;
    static final int RUNNING = 1;
    static final int FINISHED = 2;
    static final int INTERRUPTING = 3;
    static final int INTERRUPTED = 4;
    /**
     * Has the same value as INTERRUPTED, so isDisposed and dispose treat a task cancelled before
     * it started like an interrupted one.
     */
    static final int DISPOSED = 4;

    public DisposableRunnable(Runnable task, DisposableSet parent) {
        this.task = task;
        this.parent = parent;
    }

    @Override
    public void run() {
        if (get() != READY) return;
        runner = Thread.currentThread();
        if (!compareAndSet(READY, RUNNING)) {
            runner = null;
            return;
        }
        try {
            task.run();
        } finally {
            runner = null;
            // This swap fails only if dispose already changed the state, and in that case dispose
            // does the parent removal itself.
            if (compareAndSet(RUNNING, FINISHED)) {
                removeFromParent();
            } else {
                // Spins until dispose has delivered its interrupt, so that dispose cannot set the
                // flag again after it is cleared below.
                while (get() == INTERRUPTING) {
                    Thread.yield();
                }
                // clear the interrupt that dispose() may have sent to this thread
                Thread.interrupted();
            }
        }
    }

    public final void removeFromParent() {
        CompositeDisposable parent = this.parent;
        if (parent != null) {
            parent.isBlocked(this);
        }
    }

    @Override
    public void dispose() {
        for (;;) {
            int state = get();
            // Any terminal state returns at once, so repeated dispose calls never reach the parent
            // twice.
            if (state >= FINISHED) {
                return;
            }
            if (state == READY) {
                if (!compareAndSet(READY, DISPOSED)) {
                    continue;
                }
                break;
            }
            if (compareAndSet(RUNNING, INTERRUPTING)) {
                Thread runner = this.runner;
                if (runner != null) {
                    runner.interrupt();
                    this.runner = null;
                }
                set(INTERRUPTED);
                break;
            }
        }
        removeFromParent();
    }

    @Override
    public boolean isDisposed() {
        return get() >= FINISHED;
    }
}

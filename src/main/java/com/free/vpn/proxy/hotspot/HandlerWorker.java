/*
 * Runs scheduled work on an Android Handler as an RxJava worker. schedule wraps each runnable,
 * posts it as a delayed Message tagged with this worker, and returns the wrapper as its
 * disposable. dispose sets the volatile flag and, in one call, removes every pending message
 * carrying this worker as its token.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.EmptyDisposable;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    public final boolean async;
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean z) {
        this.handler = handler;
        this.async = z;
    }

    @Override
    public final DisposableResource schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable != null) {
            if (timeUnit != null) {
                if (this.disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
                Message obtain = Message.obtain(this.handler, scheduledRunnable);
                // Tagging the message with this worker lets dispose remove all of this worker's
                // pending messages by token.
                obtain.obj = this;
                // Asynchronous messages are not held back by synchronization barriers in the
                // looper.
                if (this.async) {
                    obtain.setAsynchronous(true);
                }
                // The delay is converted to milliseconds; for example, 2 seconds becomes 2000.
                this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
                // Second check after posting: if dispose ran between the first check and the send,
                // the callback is removed so the work does not run.
                if (this.disposed) {
                    this.handler.removeCallbacks(scheduledRunnable);
                    return EmptyDisposable.INSTANCE;
                }
                return scheduledRunnable;
            }
            throw new NullPointerException("unit == null");
        }
        throw new NullPointerException("run == null");
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}

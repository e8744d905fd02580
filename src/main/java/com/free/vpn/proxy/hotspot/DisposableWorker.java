/*
 * Schedules runnables on a ThreadWorker and tracks untimed and delayed tasks in two separate
 * containers, both held by one parent container. Disposing the worker disposes that parent, which
 * cancels both groups at once. After that, every schedule call returns the empty disposable and
 * runs nothing.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class DisposableWorker extends Scheduler.Worker {
  public final ThreadWorker scheduler;
  public final DisposableList immediateTasks;
  public final CompositeDisposable timedTasks;
  public final DisposableList compositeTasks;
  /**
   * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
   */
  public volatile boolean disposed;

  public DisposableWorker(ThreadWorker worker) {
    this.scheduler = worker;
    this.immediateTasks = new DisposableList();
    this.timedTasks = new CompositeDisposable();
    this.compositeTasks = new DisposableList();
    // Both child containers are registered here so that a single dispose on compositeTasks reaches
    // each of them.
    this.compositeTasks.add(this.immediateTasks);
    this.compositeTasks.add(this.timedTasks);
  }

  @Override
  public final Disposable schedule(Runnable runnable) {
    return this.disposed ? EmptyDisposable.INSTANCE : this.scheduler.scheduleActual(runnable, 0L, TimeUnit.MILLISECONDS, this.immediateTasks);
  }

  @Override
  public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
    return this.disposed ? EmptyDisposable.INSTANCE : this.scheduler.scheduleActual(runnable, j, timeUnit, this.timedTasks);
  }

  @Override
  public final void dispose() {
    // The guard makes every dispose call after the first do nothing.
    if (!this.disposed) {
      this.disposed = true;
      this.compositeTasks.dispose();
    }
  }

  @Override
  public final boolean isDisposed() {
    return this.disposed;
  }
}

/*
 * RxJava Action that blocks its calling thread until the wrapped future completes, discarding the
 * result and propagating get's exceptions.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.functions.Action;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureAwaitAction implements Action {
  public final Future future;

  public FutureAwaitAction(TaskFuture future) {
    this.future = future;
  }

  @Override
  public final void run() throws InterruptedException, ExecutionException {
    this.future.get();
  }
}

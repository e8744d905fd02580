/*
 * A Completable that wraps a CompletableSource together with a Scheduler, with two behaviors
 * chosen by kind. Kind 0 subscribes to the source immediately, using a SchedulingObserver built
 * from the downstream observer and the scheduler. Any other kind builds a SchedulingObserver from
 * the downstream observer and the source. It hands that task to downstream first, then passes it
 * to the scheduler's b method, and gives the result, together with the task's resource, to iq0.c.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.CompletableSource;
import io.reactivex.CompletableObserver;
import io.reactivex.Completable;
import io.reactivex.Scheduler;

public final class ScheduledCompletable extends Completable {
  public final int kind;
  public final CompletableSource source;
  public final Scheduler scheduler;

  public ScheduledCompletable(CompletableSource source, Scheduler scheduler, int kind) {
    this.kind = kind;
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override  // io.reactivex.Completable
  public final void f(CompletableObserver completionObserver) {
    int kind = this.kind;
    CompletableSource source = this.source;
    Scheduler scheduler = this.scheduler;
    switch(kind) {
      case 0:
        SchedulingObserver observer = new SchedulingObserver(completionObserver, scheduler);
        ((Completable) source).e(observer);
        break;
      default:
        // the subscription itself runs on the scheduler
        SchedulingObserver task = new SchedulingObserver(completionObserver, source);
        // Downstream receives the task as its subscription before the scheduler's b method is
        // called.
        completionObserver.onSubscribe(task);
        fq0 handle = scheduler.b(task);
        jx3 resource = (jx3)task.resource;
        // getClass() makes a null resource fail with NullPointerException before iq0.c runs.
        resource.getClass();
        iq0.c(resource, handle);
    }
  }
}

/*
 * An Observable operator that uses a Scheduler at subscription time. Kind 0 gives the observer a
 * wrapper as its disposable, schedules a task that carries this operator and the wrapper, and
 * stores the task's disposable in the wrapper through DisposableHelper.set. That call disposes the
 * task at once if the wrapper is already disposed. Any other kind subscribes upstream with an
 * observer that holds the scheduler.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class SchedulingObservable extends UpstreamObservable {
    public final int kind;
    public final Scheduler scheduler;

    public SchedulingObservable(ObservableSource observableSource, Scheduler scheduler2, int i) {
        super(observableSource);
        this.kind = i;
        this.scheduler = scheduler2;
    }

    @Override
    public final void e(Observer observer) {
        int i = this.kind;
        Scheduler scheduler2 = this.scheduler;
        switch (i) {
            case 0:
                ObserverWrapper observerWrapper = new ObserverWrapper(observer);
                // onSubscribe runs before scheduling, so the observer holds a disposable before
                // the task can start.
                observer.onSubscribe(observerWrapper);
                DisposableHelper.set(observerWrapper, scheduler2.b(new DispatchRunnable3(16, this, observerWrapper)));
                return;
            default:
                SchedulerObserver subscribeOn = new SchedulerObserver(observer, scheduler2);
                ((Observable) this.source).d(subscribeOn);
                return;
        }
    }
}

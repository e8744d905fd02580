/*
 * Adapts one of four kinds of source into a Completable, chosen by the kind code given at
 * construction. When f is called with an observer, it switches on kind. An Action is run directly.
 * A Flowable or a Single is subscribed with a wrapper built around the observer. Any other value
 * is treated as a Completable source and subscribed with the observer unchanged.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

public final class CompletableFromSource extends Completable {
    /**
     * Picks the branch in f: 0 for an Action, 1 for a Flowable, 2 for a Single, any other value
     * for a Completable source; a source of the wrong type fails the cast with ClassCastException.
     */
    public final int kind;
    public final Object source;

    public CompletableFromSource(Object obj, int i) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void f(CompletableObserver completionObserver) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                ErrorConsumer errorConsumer = CallbackDefaults.emptyCallback;
                // The disposable reaches the observer before the action runs, so a dispose during
                // run suppresses the later onComplete.
                DisposableReference errorDisposable = new ErrorDisposable(errorConsumer, 1);
                completionObserver.onSubscribe(errorDisposable);
                try {
                    ((Action) obj).run();
                } catch (Throwable th) {
                    // Fatal throwables are rethrown; if the observer already disposed, the error
                    // goes to the global RxJavaPlugins handler instead of the observer.
                    Exceptions.throwIfFatal(th);
                    if (errorDisposable.isDisposed()) {
                        RxJavaPlugins.onError(th);
                        return;
                    } else {
                        completionObserver.onError(th);
                        return;
                    }
                }
                if (!errorDisposable.isDisposed()) {
                    completionObserver.onComplete();
                }
                return;
            case 1:
                UpstreamPublisher flowable = (UpstreamPublisher) obj;
                CompletionSubscriber completionSubscriber = new CompletionSubscriber(completionObserver);
                ((Flowable) flowable).g(completionSubscriber);
                return;
            case 2:
                SingleSource singleProducer = (SingleSource) obj;
                SingleToCompletionObserver singleToCompletionObserver = new SingleToCompletionObserver(completionObserver);
                ((Single) singleProducer).j(singleToCompletionObserver);
                return;
            default:
                ((Completable) ((CompletableSource) obj)).e(completionObserver);
                return;
        }
    }
}

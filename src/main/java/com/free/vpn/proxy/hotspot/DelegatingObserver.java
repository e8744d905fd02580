/*
 * Wraps either an RxJava Observer or a CompletableObserver, chosen by kind, and passes
 * subscription and terminal events through to it. onSubscribe stores the upstream Disposable and
 * hands the wrapper itself to the delegate. Later dispose and isDisposed calls from the delegate
 * therefore reach upstream through this object. Both kinds dispose and report disposal the same
 * way; only the cast used to reach the delegate differs.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;

public final class DelegatingObserver implements Observer, Disposable {
    // 0 forwards to an Observer, any other value to a CompletableObserver
    public final int kind;
    public final Object delegate;

    /**
     * Set in onSubscribe. dispose and isDisposed dereference it, so they require onSubscribe to
     * have run first.
     */
    public Disposable upstream;

    public DelegatingObserver(Object observer, int i) {
        this.kind = i;
        this.delegate = observer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                ((Observer) this.delegate).onComplete();
                return;
            default:
                ((CompletableObserver) this.delegate).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                ((Observer) this.delegate).onError(th);
                return;
            default:
                ((CompletableObserver) this.delegate).onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // Upstream is stored before the delegate is called because the delegate may
                // dispose from inside its own onSubscribe, which needs upstream already set.
                this.upstream = disposable;
                ((Observer) this.delegate).onSubscribe(this);
                return;
            default:
                this.upstream = disposable;
                ((CompletableObserver) this.delegate).onSubscribe(this);
                return;
        }
    }
}

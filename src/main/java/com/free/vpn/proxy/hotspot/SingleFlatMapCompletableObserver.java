/*
 * Subscribes to a Single, maps its success value to a CompletableSource and follows that
 * completable, passing its completion or any error to the downstream observer. The object is
 * itself the AtomicReference holding the current upstream Disposable, so disposing it cancels
 * whichever source is active.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableObserver;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapCompletableObserver extends AtomicReference implements SingleObserver, CompletableObserver, Disposable {
    public final CompletableObserver downstream;
    public final Function mapper;

    public SingleFlatMapCompletableObserver(final CompletableObserver downstream, final Function mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.get());
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(final Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        // DisposableHelper.set replaces the held Disposable and disposes the previous one, or
        // disposes the new one at once if this observer is already disposed.
        DisposableHelper.set(this, disposable);
    }

    @Override
    public final void onSuccess(final Object o) {
        final CompletableSource completionSource;
        try {
            final Object apply = this.mapper.apply(o);
            InstallResultHelper.requireNonNull(apply, "The mapper returned a null CompletableSource");
            completionSource = (CompletableSource) apply;
        }
        catch (Throwable t) {
            // throwIfFatal rethrows fatal errors such as VirtualMachineError; other mapper or
            // null-check failures end the stream through onError.
            Exceptions.throwIfFatal(t);
            this.onError(t);
            return;
        }
        // After disposal the mapped completable is left unused.
        if (!this.isDisposed()) {
            ((Completable) completionSource).e(this);
        }
    }
}

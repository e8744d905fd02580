/*
 * Completable whose behaviour is picked by kind. With kind 0 it calls the callable to get another
 * CompletableSource and subscribes the observer to that source. Any other kind runs the callable
 * for its side effect and then completes.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    public final int kind;
    public final Callable callable;

    public CallableCompletable(Callable callable, int kind) {
        super();
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        final int kind = this.kind;
        final Callable callable = this.callable;
        switch (kind) {
            case 0: {
                CompletableSource source;
                try {
                    // A thrown error or a null result goes to the observer after an
                    // EmptyDisposable, because onSubscribe has to come before onError.
                    Object result = callable.call();
                    ObjectHelper.requireNonNull(result, "The completableSupplier returned a null CompletableSource");
                    source = (CompletableSource) result;
                } catch (Throwable e) {
                    // throwIfFatal rethrows fatal errors such as VirtualMachineError instead of
                    // delivering them to the observer.
                    Exceptions.throwIfFatal(e);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(e);
                    return;
                }
                ((Completable) source).subscribe(observer);
                return;
            }
            default: {
                Disposable disposable = Disposables.empty();
                // onSubscribe comes before the call so the observer can dispose while the callable
                // runs. The callable's return value is ignored.
                observer.onSubscribe(disposable);
                try {
                    callable.call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // If the observer disposed during the call, the error no longer goes to it and
                    // is sent to the global RxJavaPlugins handler instead.
                    if (!disposable.isDisposed()) {
                        observer.onError(e);
                        return;
                    }
                    RxJavaPlugins.onError(e);
                    return;
                }
                // No completion is signalled after disposal.
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                return;
            }
        }
    }
}

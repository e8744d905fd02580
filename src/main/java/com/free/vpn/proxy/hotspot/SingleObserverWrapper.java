/*
 * Single-value observer wrapper whose behavior depends on mode. Mode 0 passes errors to a
 * callback's consumer, mode 1 passes success values to it, and any other mode maps the success
 * value through a Function. onSubscribe forwards the disposable unchanged in every mode, and
 * results or errors then go to downstream.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;

public final class SingleObserverWrapper implements SingleResultObserver {
    public final SingleResultObserver downstream;
    /**
     * Modes 0 and 1 cast callback to SingleCallbackOperator, and any other value casts it to
     * Function; the two-argument constructor sets mode 2.
     */
    public final int mode;
    public final Object callback;

    public SingleObserverWrapper(Single single, SingleResultObserver singleObserver, int i) {
        mode = i;
        callback = single;
        downstream = singleObserver;
    }

    public SingleObserverWrapper(SingleResultObserver singleObserver, Function function) {
        mode = 2;
        downstream = singleObserver;
        callback = function;
    }

    @Override
    public final void onError(final Throwable th) {
        switch (mode) {
            case 0:
                Throwable th2;
                // If the error consumer throws, downstream gets both errors in a
                // CompositeException; fatal throwables are rethrown instead.
                try {
                    ((SingleCallbackOperator) callback).consumer.accept(th);
                    th2 = th;
                } catch (Throwable compositeexception) {
                    Exceptions.throwIfFatal(compositeexception);
                    th2 = new CompositeException(th, compositeexception);
                }
                downstream.onError(th2);
                return;
            case 1:
                downstream.onError(th);
                return;

            default:
                downstream.onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(final CancelHandle disposable) {
        switch (mode) {
            case 0:
                downstream.onSubscribe(disposable);
                return;
            case 1:
                downstream.onSubscribe(disposable);
                return;
            default:
                downstream.onSubscribe(disposable);
                return;
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (mode) {
            case 0:
                downstream.onSuccess(o);
                return;

            case 1:
                // A throwing success consumer turns the success into an error, so downstream never
                // sees onSuccess for that value.
                try {
                    ((SingleCallbackOperator) callback).consumer.accept(o);
                } catch (Throwable compositeexception) {
                    Exceptions.throwIfFatal(compositeexception);
                    downstream.onError(compositeexception);
                    return;
                }
                downstream.onSuccess(o);
                return;

            default:
                final Object d;
                try {
                    d = ((Function) callback).apply(o);
                    // A null mapping result is rejected and, like any mapper exception, goes
                    // through onError, which forwards it unchanged in this mode. A mapper x -> x *
                    // 2 would instead deliver 42 for 21.
                    KotlinBinaryClass.requireNonNull(d, "The mapper function returned a null value.");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    onError(th);
                    return;
                }
                downstream.onSuccess(d);
                return;
        }
    }
}

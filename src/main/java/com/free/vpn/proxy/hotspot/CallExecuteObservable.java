/*
 * Turns an API call into an Observable that runs the call synchronously once per subscriber. Each
 * subscription clones the one-shot call, gives the observer a disposable that cancels it, executes
 * it, then emits the response and completes unless cancelled. Mode 0 checks the call's own cancel
 * flag. Any other mode checks the disposable's disposed flag and skips execution if disposed
 * during onSubscribe. Errors go to onError unless cancelled or already terminated; otherwise they
 * go to the global RxErrors handler.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

public final class CallExecuteObservable extends Observable {
    /**
     * Mode 0 checks cancellation through the call itself; any other value checks it through
     * DisposableCanceller.disposed.
     */
    public final int mode;
    public final ApiCall originalCall;

    public CallExecuteObservable(Task2 originalCall, int mode) {
        this.mode = mode;
        this.originalCall = originalCall;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (mode) {
            case 0: {
                // Since Call is a one-shot type, clone it for each new observer.
                ApiCall call = originalCall.clone();

                CancellableDisposable disposable = new CancellableDisposable(call);
                observer.onSubscribe(disposable);

                // Set just before onComplete, so an exception thrown by onComplete goes to
                // RxErrors.onError instead of a second terminal event.
                boolean terminated = false;
                try {
                    ApiResponse response = call.execute();
                    // Cancelling while execute runs suppresses the emission; the check repeats
                    // before onComplete because onNext may cancel.
                    if (!call.isCanceled()) {
                        observer.onNext(response);
                    }

                    if (!call.isCanceled()) {
                        terminated = true;
                        observer.onComplete();
                    }
                } catch (Throwable t) {
                    // Fatal errors are rethrown at once rather than delivered to the observer.
                    RxErrors.throwIfFatal(t);
                    if (terminated) {
                        RxErrors.onError(t);
                    } else if (!call.isCanceled()) {
                        try {
                            observer.onError(t);
                        } catch (Throwable inner) {
                            RxErrors.throwIfFatal(inner);
                            RxErrors.onError(new CompositeException(t, inner));
                        }
                    }
                }
                return;
            }

            default:
                ApiCall call = originalCall.clone();

                DisposableCanceller disposable = new DisposableCanceller(call);
                observer.onSubscribe(disposable);

                // Disposal inside onSubscribe means the request is never executed.
                if (disposable.disposed) return;

                boolean terminated = false;
                try {
                    ApiResponse response = call.execute();
                    if (!disposable.disposed) {
                        observer.onNext(response);
                    }

                    if (!disposable.disposed) {
                        terminated = true;
                        observer.onComplete();
                    }
                } catch (Throwable t) {
                    RxErrors.throwIfFatal(t);
                    if (terminated) {
                        RxErrors.onError(t);
                    } else if (!disposable.disposed) {
                        try {
                            observer.onError(t);
                        } catch (Throwable inner) {
                            RxErrors.throwIfFatal(inner);
                            RxErrors.onError(new CompositeException(t, inner));
                        }
                    }
                }
        }
    }
}

/*
 * Adapts a stream of ApiResponse items for a downstream Observer. A successful response forwards
 * only its body. The first unsuccessful one is turned into an HttpException and sent to onError,
 * and the observer is marked terminated. After that, upstream onComplete is dropped, and an
 * upstream onError goes to RxErrors wrapped in an AssertionError instead of downstream.
 * Subscription passes straight through.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.exceptions.CompositeException;

public final class HttpResultObserver implements Observer {

    public boolean terminated;
    // 0: reports failures as the jakewharton HttpException, otherwise as retrofit2's
    public final int type;
    public final Observer downstream;

    public HttpResultObserver(Observer observer, int type) {
        this.type = type;
        downstream = observer;
    }

    @Override
    public final void onSubscribe(SubscriptionHandle disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object object) {
        // Each item is cast to ApiResponse, so an item of any other type throws ClassCastException
        // here.
        onResult((ApiResponse) object);
    }

    public final void onResult(ApiResponse response) {
        if (response.isSuccessful()) {
            downstream.onNext(response.body);
        } else {
            // The flag is set before downstream.onError runs, so later signals are suppressed even
            // if that call throws.
            terminated = true;
            Throwable throwable;
            if (type == 0) {
                throwable = new HttpException(response);
            } else {
                throwable = new retrofit2.adapter.rxjava2.HttpException(response);
            }

            // If the downstream handler throws, throwIfFatal may rethrow it. Otherwise the HTTP
            // error and the handler's error are reported together to RxErrors as a
            // CompositeException.
            try {
                downstream.onError(throwable);
            } catch (Throwable t) {
                RxErrors.throwIfFatal(t);
                RxErrors.onError(new CompositeException(throwable, t));
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (!terminated) {
            downstream.onError(throwable);
        } else {
            AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(throwable);
            RxErrors.onError(assertionError);
        }

    }

    @Override
    public final void onComplete() {
        if (!terminated) {
            downstream.onComplete();
        }
    }
}

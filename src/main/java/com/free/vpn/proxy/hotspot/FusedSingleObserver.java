/*
 * Passes one success value or error from a single source to an Observer, with a fused mode where
 * the value is taken through poll instead of onNext. The state is the integer held by
 * AtomicFusionBase: requestFusion sets 8, a fused success stores the value and sets 16, poll or
 * clear sets 32, dispose sets 4, and a non-fused terminal event sets 2.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

public final class FusedSingleObserver extends AtomicFusionBase implements SingleObserver {
    public final Observer downstream;
    public Object value;
    public Disposable upstream;

    public FusedSingleObserver(Observer observer2) {
        this.downstream = observer2;
    }

    @Override
    public final int requestFusion() {
        lazySet(8);
        return 2;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final void dispose() {
        set(4);
        this.value = null;
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void onError(Throwable th) {
        // Mask 54 is 2|4|16|32, so an error after termination, disposal or a fused value goes to
        // RxJavaPlugins.onError instead of downstream.
        if ((get() & 54) != 0) {
            RxJavaPlugins.onError(th);
            return;
        }
        lazySet(2);
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i10 = get();
        if ((i10 & 54) != 0) {
            return;
        }
        // In fused mode, onNext carries null only as the signal that poll now has a value.
        if (i10 == 8) {
            this.value = obj;
            lazySet(16);
            obj = null;
        } else {
            lazySet(2);
        }
        this.downstream.onNext(obj);
        // onComplete is skipped if the downstream disposed during onNext.
        if (get() != 4) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        Object obj = this.value;
        this.value = null;
        lazySet(32);
        return obj;
    }
}

/*
 * Waits until a view has a size and hands that size to a suspended coroutine. Registered as a
 * pre-draw listener, it asks CommonUtils for the view's constraints on every pre-draw. Once the
 * constraints are non-null, it unregisters itself and resumes the continuation with the size.
 */
package com.free.vpn.proxy.hotspot;

import android.view.ViewTreeObserver;

import coil.size.Size;
import coil.size.ViewSizeResolver;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PreDrawContinuationListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeResolver<?> holder;
    public final ViewTreeObserver observer;
    public final CancellableContinuation continuation;
    /**
     * Prevents a second resume if another pre-draw arrives before the listener's removal takes
     * effect.
     */
    public boolean resumed;

    public PreDrawContinuationListener(ViewSizeResolver<?> holder, ViewTreeObserver observer, CancellableContinuationImpl continuation) {
        this.holder = holder;
        this.observer = observer;
        this.continuation = continuation;
    }

    // resumes the continuation once, as soon as the view has a size
    @Override
    public final boolean onPreDraw() {
        Size size = CommonUtils.INSTANCE.computeViewConstraints(this.holder);
        if (size != null) {
            ViewTreeObserver observer = this.observer;
            // A ViewTreeObserver that is no longer alive rejects calls, so removal goes through
            // the view's current observer instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                this.holder.getView().getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets every draw proceed, including the draws that happen before a size is
        // known.
        return true;
    }
}

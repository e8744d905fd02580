package com.free.vpn.proxy.hotspot;

import android.view.ViewTreeObserver;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PreDrawContinuationListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeParams holder;
    public final ViewTreeObserver observer;
    public final CancellableContinuation continuation;
    public boolean resumed;

    public PreDrawContinuationListener(ViewSizeParams holder, ViewTreeObserver observer, CancellableContinuationImpl continuation) {
        this.holder = holder;
        this.observer = observer;
        this.continuation = continuation;
    }

    // resumes the continuation once, as soon as the view has a size
    @Override
    public final boolean onPreDraw() {
        ViewConstraints size = CommonUtils.computeViewConstraints(this.holder);
        // A null size means the view is not measured yet; the listener stays registered.
        if (size != null) {
            ViewTreeObserver observer = this.observer;
            // A dead observer cannot remove listeners, so the view's current observer is used
            // instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                this.holder.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Guards against a second resume if another pre-draw arrives before removal takes
            // effect.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(Result.constructor_impl(size));
            }
        }
        // Returning true never cancels the current draw.
        return true;
    }
}

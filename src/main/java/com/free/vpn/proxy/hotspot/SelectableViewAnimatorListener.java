/*
 * Passes each animation frame's value to a SelectableView: c for kind 0, a for any other kind. The
 * animator must produce Float values, because the animated value is cast before use.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

import zendesk.belvedere.SelectableView;

public final class SelectableViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SelectableView view;

    public SelectableViewAnimatorListener(SelectableView selectableView, int i) {
        this.kind = i;
        this.view = selectableView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.view.c(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                this.view.a(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}

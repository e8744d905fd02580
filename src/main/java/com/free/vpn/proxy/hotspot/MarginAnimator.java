/*
 * Animator listener that copies each animated value into a view's top margin and asks for a new
 * layout, so the view shifts as the animation runs.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.MarginLayoutParams layoutParams;
    public final View targetView;

    public MarginAnimator(ViewGroup.MarginLayoutParams layoutParams, View targetView) {
        this.layoutParams = layoutParams;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; any
        // other type fails this cast.
        layoutParams.topMargin = (Integer) animator.getAnimatedValue();
        targetView.requestLayout();
    }
}

/*
 * Animator update listener that drives a view's top padding from an Integer animated value. Left,
 * right and bottom padding stay at the values captured at construction.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final ValueAnimator animator;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingAnimatorListener(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
        this.paddingLeft = view.getPaddingLeft();
        this.paddingRight = view.getPaddingRight();
        this.paddingBottom = view.getPaddingBottom();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Reads the stored animator, not the callback argument. The cast fails unless that
        // animator produces Integers.
        int topPadding = (Integer) animator.getAnimatedValue();

        int paddingLeft = this.paddingLeft;
        int paddingRight = this.paddingRight;
        int paddingBottom = this.paddingBottom;
        this.view.setPadding(paddingLeft, topPadding, paddingRight, paddingBottom);    }
}

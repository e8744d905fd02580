/*
 * Runs a set of child ValueAnimators inside an AnimatorSet with an accelerate-decelerate
 * interpolator, and lets callers scrub it to a fraction of durationMs. It also computes a box
 * around a centre point, sized by offset.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class RevealAnimator extends AnimatorHolder {

    public final AnimatorCollection updateListener = new AnimatorCollection();

    public int centerX;
    public int centerY;
    public int offset;

    public boolean expanded;

    public RevealAnimator(IndicatorController indicatorController) {
        super(indicatorController);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public RevealAnimator setProgress(float f) {
        // Before an animator exists, the call does nothing.
        if (animator == null) return this;

        long currentPlayTime = (long) (f * durationMs);
        // Treats the children as consecutive segments. For example, children of 100 and 200 ms
        // with durationMs 300 and f 0.5 give 150 ms: the first child is set to 100 and the second
        // to 50, and any later child gets 0.
        for (Animator animator : ((AnimatorSet) animator).getChildAnimations()) {
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            long duration = valueAnimator.getDuration();
            if (currentPlayTime > duration) {
                valueAnimator.setCurrentPlayTime(duration);
                currentPlayTime -= duration;
            } else {
                valueAnimator.setCurrentPlayTime(currentPlayTime);
                currentPlayTime -= currentPlayTime;
            }
        }

        return this;
    }

    public final RectBounds computeBounds(boolean expanded) {
        // With centre 50 and offset 10, the collapsed box is (40, 40, 60, 60) and the expanded one
        // has the same corners swapped, (60, 60, 40, 40).
        if (expanded) {
            return new RectBounds(centerX + offset, centerY + offset, centerX - offset, centerY - offset);
        } else {
            return new RectBounds(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
        }
    }

    public final ValueAnimator createValueAnimator(int from, int to, long duration, boolean update, AnimatorCollection listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatorUpdateHandler(this, listener, update));
        return animator;
    }
}

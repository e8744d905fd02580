/*
 * Scrubs an indicator animation made of ValueAnimators. createAnimator builds eased integer
 * animators whose updates go to an AnimatorUpdateDispatcher. seekToFraction moves the inherited
 * animator, which must be an AnimatorSet whose children are all ValueAnimators, to a point in its
 * total duration.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimatorTransition extends BaseAnimation {
    public final AnimationState dispatcher = new AnimationState();

    public AnimatorTransition(IndicatorController indicatorController) {
        super(indicatorController);
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        throw null;
    }

    public final ValueAnimator createAnimator(int from, int to, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 6));

        return valueAnimator;
    }

    public final void seekToFraction(float f) {
        Animator animator = this.animator;
        if (animator != null) {
            // Turns the fraction into a time, shifts it by each child's start delay and clamps it
            // to [0, duration]; e.g. durationMs 300, f 0.5, delay 100 and duration 150 give 150 -
            // 100 = 50.
            long j = (long) (((float) this.durationMs) * f);
            int size = ((AnimatorSet) animator).getChildAnimations().size();
            for (int i = 0; i < size; i++) {
                ValueAnimator valueAnimator = (ValueAnimator) ((AnimatorSet) this.animator).getChildAnimations().get(i);
                long j2 = j - valueAnimator.getStartDelay();
                long duration = valueAnimator.getDuration();
                if (j2 > duration) {
                    j2 = duration;
                } else if (j2 < 0) {
                    j2 = 0;
                }

                // The last child is left alone while its clamped time is 0, and children without
                // values are skipped.
                if (i != size - 1 || j2 > 0) {
                    if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                        valueAnimator.setCurrentPlayTime(j2);
                    }
                }
            }
        }
    }
}

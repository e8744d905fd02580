package com.free.vpn.proxy.hotspot;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimatorHolder {

    /**
     * The reference to the indicator controller
     */
    public final IndicatorController host;

    /** The actual animator action going on */
    public Animator animator;

    /** The length of time that this animation executes (or executed) for */
    public long durationMs = 350L;


    public AnimatorHolder(IndicatorController host) {
        this.host = host;
        animator = createAnimator();
    }

    public final void setDuration(long duration){
        this.durationMs = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
    }

    public final void startAnimation() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    public abstract Animator createAnimator();
}

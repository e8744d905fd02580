/*
 * Sets a window's status bar color to an animator's current value on each animation update.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;
import android.view.Window;

public final class StatusBarColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Window window;
    public final ValueAnimator animator;
    public StatusBarColorUpdater(Window window, ValueAnimator animator) {
        this.window = window;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the stored animator rather than the one passed in, and the cast needs it to
        // produce Integer values.
        int value = (int)animator.getAnimatedValue();
        window.setStatusBarColor(value);
    }
}

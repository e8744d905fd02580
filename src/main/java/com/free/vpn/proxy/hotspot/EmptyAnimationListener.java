/*
 * Implements AnimationListener with no-op start and repeat callbacks. Subclasses only need to
 * supply onAnimationEnd.
 */
package com.free.vpn.proxy.hotspot;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}

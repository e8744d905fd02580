/*
 * Connects a ValueAnimator to a BoostStateView by invalidating the view on each update.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

/**
 * Redraws the [BoostStateView] on every animation frame.
 */
class BoostAnimationListener(
    val view: BoostStateView,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Every kind ends in invalidate(), and the animator's current value is not read here.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) = when (kind) {
        0 -> view.invalidate()
        else -> view.invalidate()
    }
}

/*
 * Starts a four-second animator from 0 to 1 that updates the boost view through
 * BoostProgressListener, attaches an InfoMessageAnimationListener with finishOnEnd and tag, and
 * stores the animator on the view as hintAnimator.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

class StartAnimationAction(
    val view: BoostStateView,
    val animate: Boolean,
    val finishOnEnd: Boolean,
    val tag: String
) : () -> Unit {

    override fun invoke() {
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 4000L
        animator.addUpdateListener(BoostProgressListener(view, animate))
        animator.addListener(InfoMessageAnimationListener(view, finishOnEnd, tag))
        animator.start()
        view.hintAnimator = animator
    }
}

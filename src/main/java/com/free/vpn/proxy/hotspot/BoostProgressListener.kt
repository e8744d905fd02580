package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

/**
 * Drives the boost hint's visibility over its display time: with [animate] the message fades in
 * over the first tenth and out over the last tenth; without it the message stays fully shown.
 */
class BoostProgressListener(
    private val view: BoostStateView,
    private val animate: Boolean,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        view.binding.infoMessage.alpha =
            if (animate) minOf(1f, progress / 0.1f, (1f - progress) / 0.1f) else 1f
    }
}

package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * Fades a state view's hint bubble (its bubbleAlpha property) from start to end over 300 ms and
 * then runs onEnd; a cancelled fade does not run it.
 */
fun View.animateAlpha(start: Float, end: Float, onEnd: () -> Unit = {}): Animator =
    ObjectAnimator.ofFloat(this, "bubbleAlpha", start, end).apply {
        duration = 300L
        addListener(object : AnimatorListenerAdapter() {
            private var canceled = false
            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) onEnd()
            }
        })
        start()
    }

package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [showNext] once the current hint has faded out. */
class HintDismissListener(private val showNext: () -> Unit, kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        showNext()
    }
}

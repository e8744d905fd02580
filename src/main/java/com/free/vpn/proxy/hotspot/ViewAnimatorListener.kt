package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** When a fade-out ends, hides [view] (so it no longer takes touches) and runs [endAction]. */
class ViewAnimatorListener(private val endAction: () -> Unit, private val view: View, kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        endAction()
    }
}

/*
 * Animator listener that starts an animated vector icon on a SlideToActView when the first update
 * arrives, then redraws the view. The shared BooleanRef makes later updates return early, so the
 * icon is started only once.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ncorti.slidetoact.SlideToActView
import kotlin.jvm.internal.Ref

class IconAnimationListener(
    private val startedOnce: Ref.BooleanRef,
    private val icon: Drawable,
    private val view: SlideToActView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (startedOnce.element) return
        when (val drawable = icon) {
            is AnimatedVectorDrawable -> drawable.start()
            is AnimatedVectorDrawableCompat -> drawable.start()
        }
        view.invalidate()
        startedOnce.element = true
    }

}

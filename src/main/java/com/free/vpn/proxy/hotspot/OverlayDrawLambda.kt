/*
 * Handles two overlay callbacks for a tutorial presenter, chosen by caseIndex: case 0 draws the
 * scrim and the target's mask onto a canvas, and any other value sets up and starts a
 * ValueAnimator.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.graphics.Canvas
import kotlin.jvm.internal.Lambda

class OverlayDrawLambda(
    val state: TutorialOverlayPresenter,
    val caseIndex: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val canvas = p1 as Canvas
                // The scrim rectangle comes from pointerSize.value.
                canvas.drawRect(state.pointerSize.value, state.scrimPaint)

                val target = state.target
                if (target != null) {
                    val startPoint = target.startPoint
                    // The mask goes at the target's start point, shifted up by the top inset; with
                    // no target only the scrim is drawn.
                    canvas.drawBitmap(
                        target.mask,
                        startPoint.x.toFloat(),
                        startPoint.y.toFloat() - state.getTopInset(),
                        null
                    )
                }
            }
            else -> {
                val animator = p1 as ValueAnimator
                // The animator runs for 200 ms, with two end listeners and one update listener
                // attached before it starts.
                animator.apply {
                    duration = 200
                    addListener(AnimatorEndListener(state, 1))
                    addUpdateListener(AnimatorUpdateListener(state, 0))
                    addListener(AnimatorEndListener(state, 0))
                }.start()
            }
        }
    }
}

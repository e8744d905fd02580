/*
 * Animator listener for a SlideToActView whose behaviour depends on the mode it was given: mode 0
 * takes the translation branch and any other value takes the other branch. At the end of a
 * translation it spins the wheel bound to the view's complete listener, picking a winner by
 * weighted chance and animating the wheel to land inside that item's slice. At the end of the
 * other mode it stops the view's animated drawable. Start, cancel and repeat events cause no
 * actions.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction.SpinWheelClick
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.components.spin_wheel.SpinWheelView
import com.ncorti.slidetoact.SlideToActView
import kotlin.math.max
import kotlin.random.Random
import kotlin.ranges.IntRange

class SlideAnimationListener(
    private val view: SlideToActView,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            MODE_TRANSLATION -> {
                view.onSlideToActAnimationEventListener
            }
            else -> {
                view.onSlideToActAnimationEventListener
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            MODE_TRANSLATION -> {
                view.c0 = true
                view.onSlideToActAnimationEventListener
                val onSlideCompleteListener = view.onSlideCompleteListener
                if (onSlideCompleteListener != null) {
                    // The complete listener must be a SpinWheelSlideListener; any other type
                    // throws ClassCastException here.
                    val listener = onSlideCompleteListener as SpinWheelSlideListener
                    MetricManager.userActionEvent(SpinWheelClick)
                    val spinWheel: SpinWheelView = listener.binding.spinWheel
                    val sliceAngle = 360f / spinWheel.items.size
                    val sliceAngleD = sliceAngle.toDouble()
                    // Random landing point inside the winning slice
                    val offsetInSlice =
                        Random.nextInt((0.2 * sliceAngleD).toInt(), (sliceAngleD * 0.8).toInt()).toFloat()
                    // IntRange is inclusive, so the wheel makes 6 to 10 full turns, which is 2160
                    // to 3600 degrees.
                    val fullTurns = Random.nextInt(IntRange(6, 10)) * 360f

                    // Weighted pick of the winning item by its chance
                    val chances = spinWheel.items.associateWith { it.chance }
                    var totalChance = 0f
                    for (entry in chances.entries) {
                        totalChance += entry.value.toFloat()
                    }
                    // The roll falls in [0, total). The loop adds chances until the running sum
                    // reaches the roll, and the decrement below turns that count into the item's
                    // index. With chances 1 and 3, a roll of 2.5 stops after the second item and
                    // gives index 1.
                    val roll = Random.nextDouble(totalChance.toDouble())
                    var index = 0
                    var accumulated = 0f
                    while (accumulated < roll) {
                        accumulated += chances.values.toMutableList()[index].toFloat()
                        index++
                    }
                    val keys = chances.keys.toMutableList()
                    index--
                    val item: SpinItem = keys[max(0, index)]

                    val items = spinWheel.items
                    val matched = items.firstOrNull { it.id == item.id }
                    val targetAngle = items.indexOf(matched) * sliceAngle
                    // With initial rotation 0, 8 items, the winner at index 2, an offset of 20 and
                    // 7 turns, this gives 0 + 90 + 20 - 90 + 2520 = 2540, and the wheel is
                    // animated to -2540.
                    val finalAngle = spinWheel.initialRotation + targetAngle + offsetInSlice - 90f + fullTurns
                    val duration = Random.nextInt(IntRange(7, 12)) * 1000L

                    spinWheel.rotation = 0f
                    val animator = ObjectAnimator.ofFloat(
                        spinWheel,
                        "rotation",
                        spinWheel.initialRotation,
                        -finalAngle
                    )
                    animator.duration = duration
                    // A factor of 3 makes the spin slow down sharply toward the end.
                    animator.interpolator = DecelerateInterpolator(3f)
                    animator.start()
                    animator.addUpdateListener(SpinWheelUpdateListener(spinWheel, 0))
                    animator.addListener(SpinWheelResultListener(0, spinWheel, item))
                }
            }
            else -> {
                view.d0 = true
                val drawable: Drawable = view.N
                // Both framework and compat animated vector drawables are stopped; other drawables
                // are left as they are.
                if (drawable is AnimatedVectorDrawable) {
                    drawable.stop()
                }
                else if (drawable is AnimatedVectorDrawableCompat) {
                    drawable.stop()
                }
                view.onSlideToActAnimationEventListener
                view.onSlideResetListener
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            MODE_TRANSLATION -> {
            }
            else -> {
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            MODE_TRANSLATION -> {
            }
            else -> {
            }
        }
    }

    private companion object {
        const val MODE_TRANSLATION = 0
    }
}

package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.view.View
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.ui.components.spin_wheel.SpinWheelView

internal class MultiAnimatorListener(
    private val mode: Int,
    private val holder: Any,
    private val payload: Any?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }

    /**
     * All work happens at the end of the animation; start, cancel and repeat do nothing in any
     * mode.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val binding = holder as SpinWheelView
                // With a spin listener set, payload must be a SpinItem and the listener a
                // WheelBindingHolder.
                binding.spinListener?.let {
                    @Suppress("UNCHECKED_CAST")
                    val currentItem = payload as SpinItem
                    val holder1 = it as WheelBindingHolder
                    holder1.fragment.viewModel.onSpinGained(currentItem)
                    holder1.binding.sliderButton.reset()
                }
                // Reset even when no spin listener is set.
                binding.rotationOffset = 0f
            }
            else -> {
                (holder as TutorialOverlayPresenter).binding.root.visibility = View.GONE
                // Runs after the root is hidden; a null payload skips the callback.
                @Suppress("UNCHECKED_CAST")
                (payload as (() -> Unit)?)?.invoke()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            0 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }
}

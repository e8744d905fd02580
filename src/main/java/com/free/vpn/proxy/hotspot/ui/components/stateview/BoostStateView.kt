/*
 * Shows a boost button as a FrameLayout whose text, status label and progress ring follow the
 * ButtonState held in viewState. Assigning viewState restyles the inflated children. It then
 * either animates the ring toward empty or full, or starts an endless spin. The ring is painted
 * over the children in dispatchDraw from progressAnimator's current value, once bounds derived
 * from the inner stateView's layout exist. Hints go through StartAnimationAction, after any
 * visible message has faded.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.BoostViewState
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.HintDismissListener
import com.free.vpn.proxy.hotspot.StartAnimationAction
import com.free.vpn.proxy.hotspot.StateView
import com.free.vpn.proxy.hotspot.layoutInflater
import com.free.vpn.proxy.hotspot.toColor
import com.free.vpn.proxy.hotspot.toColorStateList
import com.free.vpn.proxy.hotspot.toPx
import kotlin.math.abs

class BoostStateView : FrameLayout, StateView {

    /**
     * Every assignment, even one equal to the current state, reruns setUpViews, which cancels and
     * replaces the ring animator.
     */
    override var viewState: BoostViewState = BoostViewState()
        set(value) {
            field = value
            setUpViews(value.buttonState)
        }

    val binding: com.free.vpn.proxy.hotspot.databinding.LayoutBoostStateViewBinding
    private val selfView = this
    override val view: View
        get() = selfView

    var hintAnimator: ValueAnimator? = null
    /**
     * Holds the ring's progress: dispatchDraw draws from its animatedValue and animateProgress
     * starts from it, so replacing it also sets where the next animation begins.
     */
    private var progressAnimator: ValueAnimator? = null

    private val strokeWidth = 4.8.toPx()
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@BoostStateView.strokeWidth
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, 2131099673)
    }
    /**
     * Null until stateView has been laid out; while null, dispatchDraw draws no ring.
     */
    private var arcBounds: RectF? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        0
    ) {
        binding = com.free.vpn.proxy.hotspot.databinding.LayoutBoostStateViewBinding
            .inflate(
                selfView.layoutInflater,
                this
            )

        // The ring is inset from stateView's edges by the gap plus half the stroke, because the
        // stroke is centered on the path and would otherwise spill past the inset. The values come
        // from stateView's left and top, which are its position within its parent.
        fun setupArcBounds() {
            binding.stateView.let { view ->
                val gap = 20.toPx()
                val strokeOffset = (strokeWidth / 2)

                arcBounds = RectF(
                    view.left + gap + strokeOffset,
                    view.top + gap + strokeOffset,
                    view.right.toFloat() - gap - strokeOffset,
                    view.bottom.toFloat() - gap - strokeOffset
                )
            }
        }

        // With a valid layout already in place the bounds are computed now; otherwise the listener
        // fills them in, and it also recomputes them on every later layout change.
        if (ViewCompat.isLaidOut(binding.stateView) && !binding.stateView.isLayoutRequested) {
            setupArcBounds()
        } else {
            binding.stateView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> setupArcBounds() }
        }
    }

    private fun setUpViews(newState: ButtonState) {
        // Ordinals 0-3 show an empty ring, 4 spins continuously, 5 shows a full ring
        val targetProgress = when (newState.ordinal) {
            0, 1, 2, 3 -> {
                binding.boostText.setTextColor(2131099673.toColor(context))
                binding.boostText.setText(2132017371)
                binding.statusLabel.backgroundTintList =
                    2131099706.toColor(context).toColorStateList()
                binding.statusLabel.setText(2132018338)
                // This value becomes the ring target passed to animateProgress below.
                0f
            }

            // This branch never reaches animateProgress: the ring loops from 0 to 1, and
            // activeMask is left untouched.
            4 -> {
                binding.boostText.setTextColor(2131099706.toColor(context))
                binding.boostText.setText(2132017371)
                binding.statusLabel.backgroundTintList =
                    2131099706.toColor(context).toColorStateList()
                binding.statusLabel.setText(2132018398)
                binding.statusLabel.setText(2132018359)

                // Endless ring animation, one turn every 10 seconds
                progressAnimator?.cancel()
                progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 10000L
                    interpolator = LinearInterpolator()
                    addUpdateListener { invalidate() }
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    start()
                }
                return
            }

            5 -> {
                binding.boostText.setTextColor(2131099673.toColor(context))
                binding.boostText.setText(2132018841)
                binding.statusLabel.backgroundTintList =
                    2131099673.toColor(context).toColorStateList()
                binding.statusLabel.setText(2132018343)
                1f
            }

            else -> return
        }

        animateProgress(targetProgress)
    }

    /**
     * Starting from the ring's current value lets a state change mid-animation continue without a
     * jump. For example, moving from 0.25 to 1 takes 750 ms, and equal start and target values
     * give a duration of 0 ms.
     */
    fun animateProgress(targetValue: Float) {
        val startValue = (progressAnimator?.animatedValue as? Float) ?: 0f
        // Speed: 1 loop (0 to 1) in 1000ms
        val duration = (abs(targetValue - startValue) * 1000f).toLong()

        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(startValue, targetValue).apply {
            this.duration = duration
            addUpdateListener {
                invalidate()
            }
            start()
        }

        // activeMask fades in step with the ring, ending opaque at a full ring and invisible at an
        // empty one.
        binding.activeMask.animate()
            .alpha(targetValue)
            .setDuration(duration)
            .start()
    }

    /**
     * Drawing after super puts the ring above the children. For example, progress 0.5 gives a 180°
     * sweep, running clockwise from the top to the bottom.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        arcBounds?.let { bounds ->
            val currentProgress = (progressAnimator?.animatedValue as? Float) ?: 0f
            val sweepAngle = currentProgress * 360f

            canvas.drawArc(
                bounds,
                -90f, // Start at top
                sweepAngle,
                false,
                paint
            )
        }
    }

    /**
     * Clicks go to the inner stateView rather than to this container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.stateView.setOnClickListener(l)
    }

    override fun showHint(
        message: String,
        isAutoDismiss: Boolean,
        replaceMode: Boolean,
    ) {
        val startShowing = StartAnimationAction(
            this,
            replaceMode,
            isAutoDismiss,
            message
        )

        // When a message is already showing, any running hint animation is cancelled and the old
        // message fades over 300 ms, with startShowing handed to HintDismissListener. Otherwise
        // the new hint starts at once.
        if (binding.infoMessage.isVisible) {
            // Fade out the current message before showing the new one
            hintAnimator?.cancel()
            binding.infoMessage.animate().alpha(0f).setDuration(300)
                .setListener(HintDismissListener(startShowing, 0))
        } else {
            startShowing()
        }
    }
}

/*
 * Runs a full-screen tutorial overlay: a dark scrim with a hole cut in the shape of the target's
 * mask bitmap, plus a text bubble, tail, pointer, clickable target zone and skip/next buttons
 * placed by ConstraintLayout around that target. show stores the target for the canvas callback,
 * picks whether the bubble sits above or below it, rewires constraints and listeners, and then
 * fades the overlay in. Every click handler goes through dismiss, which fades the overlay out and
 * only then runs the step's callback. The dismissing flag blocks repeated dismissals until the
 * next show resets it.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.free.vpn.proxy.hotspot.databinding.TutorialOverlayBinding
import java.util.Locale
import kotlin.math.roundToInt

class TutorialOverlayPresenter(
    val binding: TutorialOverlayBinding,
    private val locale: Locale,
) {
    /**
     * Read by onCanvasDraw on each draw; while it is null nothing is drawn, neither the scrim nor
     * the hole.
     */
    private var target: AccentInfo? = null
    private var dismissing: Boolean = false

    /**
     * Lazy, so the dp conversion and the system-bar lookups run on first use rather than at
     * construction.
     */
    private val pointerSize: Lazy<Int> = lazy { dpToPx(14) }
    private val topInset: Lazy<Int> = lazy { systemBarHeight("status_bar_height") }
    private val bottomInset: Lazy<Int> = lazy { systemBarHeight("navigation_bar_height") }

    private val scrimPaint = Paint().apply {
        color = Color.Black.copy(alpha = 0.7f).toArgb()
        style = Paint.Style.FILL
    }

    init {
        // Consumes the touches that reach the root, so views under the overlay don't get them
        // while it is shown.
        binding.root.setOnTouchListener { _, _ -> true }
        with(binding.canvas) {
            onDrawCallback = this@TutorialOverlayPresenter::onCanvasDraw
            invalidate()
        }
    }

    /** Shows the state's tutorial bubble, or hides the overlay when there is none. */
    fun showStep(presentation: QuizTutorialParams?) {
        binding.root.isVisible = presentation != null
        if (presentation != null) show(presentation)
    }

    fun show(presentation: QuizTutorialParams) {
        // Cleared so that the new step's handlers can dismiss again after an earlier fade-out.
        dismissing = false

        target = presentation.accent
        // Redraws so the canvas callback cuts the hole for the new target.
        binding.canvas.invalidate()

        val position = resolvePosition(presentation)

        // For a Top bubble the guideline goes 20dp above the target and the bubble's bottom is
        // tied to it; for a Bottom bubble it goes 20dp below the target's bottom and the bubble's
        // top is tied to it. The -1 clears the other constraint. With startPoint.y 500, top inset
        // 60, 20dp as 40px and mask height 100, Top gives 400 and Bottom gives 580.
        val (bubbleTopMargin, bubbleToMaskId, maskToBubbleId) = when (position) {
            PopupAlignment.Top -> Triple(
                presentation.accent.startPoint.y - getTopInset() - dpToPx(20),
                -1,
                binding.guide.id,
            )

            PopupAlignment.Bottom -> Triple(
                presentation.accent.startPoint.y - getTopInset() + dpToPx(20) + presentation.accent.mask.height,
                binding.guide.id,
                -1,
            )
        }

        binding.guide.setGuidelineBegin(bubbleTopMargin)
        binding.bubble.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomToTop = maskToBubbleId
            topToBottom = bubbleToMaskId
        }

        // Buttons go under a bubble that sits below the target and above a bubble that sits above
        // it, so the bubble stays between the target and the buttons.
        val actionButtonAbove = if (position == PopupAlignment.Bottom) binding.bubble.id else -1
        val actionButtonBelow = if (position == PopupAlignment.Top) binding.bubble.id else -1
        val actionButtons: List<AppCompatTextView> = listOf(binding.skipButton, binding.nextButton)
        actionButtons.forEach { button ->
            button.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = actionButtonAbove
                bottomToTop = actionButtonBelow
            }
        }

        // The visible tail is the one on the side of the bubble that faces the target.
        binding.topTail.isVisible = (position == PopupAlignment.Bottom)
        binding.bottomTail.isVisible = (position == PopupAlignment.Top)

        val activeTail = if (position == PopupAlignment.Top) binding.bottomTail else binding.topTail
        activeTail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Horizontal placement of the tail against the bubble, by alignment order
            when (presentation.tailAlignment.ordinal) {
                // Ordinal 0 pins the tail to the bubble's start and 4 pins it to the bubble's end;
                // 1 to 3 centre it with bias 0.25, 0.5 or 0.75. Any other ordinal leaves the
                // previous step's constraints in place.
                0 -> {
                    startToStart = binding.bubble.id
                    endToEnd = -1
                }

                1 -> {
                    startToStart = binding.bubble.id
                    endToEnd = binding.bubble.id
                    horizontalBias = 0.25f
                }

                2 -> {
                    startToStart = binding.bubble.id
                    endToEnd = binding.bubble.id
                    horizontalBias = 0.5f
                }

                3 -> {
                    startToStart = binding.bubble.id
                    endToEnd = binding.bubble.id
                    horizontalBias = 0.75f
                }

                4 -> {
                    startToStart = -1
                    endToEnd = binding.bubble.id
                }
            }
        }

        // The zone matches the mask's size and position, with y shifted by the top inset like the
        // scrim hole, so taps on the highlighted area reach it.
        with(binding.clickableZone) {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = presentation.accent.mask.width
                height = presentation.accent.mask.height
                topMargin = presentation.accent.startPoint.y - getTopInset()
                leftMargin = presentation.accent.startPoint.x
            }

            // The click listener is cleared when no callback is given.
            if (presentation.onTargetClick != null) {
                setOnClickListener {
                    dismiss {
                        presentation.onTargetClick.invoke()
                    }
                }
            } else {
                setOnClickListener(null)
            }
        }

        binding.tutorialPointer.isVisible = (presentation.pointer != null)
        presentation.pointer?.let { pointer ->
            binding.tutorialPointer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The pointer sits at the target's origin plus fractions of the mask size:
                // pointer.y 0.5 on a 100px-tall mask adds 50px.
                topMargin = (
                    (presentation.accent.startPoint.y - getTopInset()).toFloat() + resolveOffset(
                        pointer.y,
                        presentation.accent.mask.height,
                    )
                ).toInt()
                leftMargin = (
                    presentation.accent.startPoint.x.toFloat() + resolveOffset(
                        pointer.x,
                        presentation.accent.mask.width,
                    )
                ).toInt()
            }
        }

        binding.description.text = presentation.description.localized(locale)
        presentation.title?.let { title ->
            binding.title.text = title.localized(locale)
        }
        // Without a title the view is hidden, but it keeps its previous text.
        binding.title.isVisible = presentation.title != null

        binding.description.textAlignment = presentation.textAlignment
        binding.title.textAlignment = presentation.textAlignment

        with(binding.root.context) {
            // On tablets the bubble's left margin follows the tail. With startPoint.x 1000, mask
            // width 200 and 200dp as 400px, ordinal 0 gives 1150, ordinals 1 to 3 give 700 and
            // ordinal 4 gives 250.
            if (isTablet) {
                binding.bubble.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = when (presentation.tailAlignment.ordinal) {
                        0 -> {
                            (presentation.accent.startPoint.x.toFloat() + (0.75f * presentation.accent.mask.width)).roundToInt()
                        }

                        1, 2, 3 -> {
                            (presentation.accent.startPoint.x.toFloat() + (0.5f * presentation.accent.mask.width) - dpToPx(200)).roundToInt()
                        }

                        4 -> {
                            (presentation.accent.startPoint.x.toFloat() + (0.25f * presentation.accent.mask.width) - dpToPx(400)).roundToInt()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        // The bubble's listener is cleared first, so a step without a callback keeps none.
        binding.bubble.setOnClickListener(null)
        presentation.onBubbleClick?.let { onBubbleClick ->
            binding.bubble.setOnClickListener {
                dismiss(onBubbleClick)
            }
        }

        bindButton(
            button = binding.skipButton,
            config = presentation.skipButton,
            defaultTextRes = R.string.tutorial_btn_skip,
        )
        bindButton(
            button = binding.nextButton,
            config = presentation.nextButton,
            defaultTextRes = R.string.tutorial_btn_next,
        )

        animateValue(0f, 1f) { animator ->
            binding.root.alpha = animator.animatedValue as Float
        }
    }

    fun dismiss(onDismiss: () -> Unit) {
        // A call made after a dismissal has begun returns without running its onDismiss, so a
        // double tap fires one callback.
        if (dismissing) return

        dismissing = true

        // Fades the overlay out; at the fade's end it is GONE, so it takes no more touches, and then onDismiss runs.
        ValueAnimator.ofFloat(1f, 0f).apply { CaseDispatchLambda2(14, this@TutorialOverlayPresenter, onDismiss).setupAnimator(this) }.start()
    }

    /**
     * Switches to the other side when the requested one lacks room. Top becomes Bottom when the
     * target starts less than 70dp below the top inset. Bottom becomes Top when the target's
     * bottom passes the display height minus both insets minus 70dp: with a 2000px display, insets
     * of 60 and 120 and 70dp as 140px, Bottom holds while the bottom edge is at most 1680.
     */
    private fun resolvePosition(presentation: QuizTutorialParams): PopupAlignment {
        return when (presentation.position) {
            PopupAlignment.Top -> {
                if (presentation.accent.startPoint.y < getTopInset() + dpToPx(70)) {
                    PopupAlignment.Bottom
                } else {
                    PopupAlignment.Top
                }
            }

            PopupAlignment.Bottom -> {
                if (presentation.accent.startPoint.y + presentation.accent.mask.height <= DimensionUtils.displayHeight() - getTopInset() - bottomInset.value - dpToPx(
                        70
                    )
                ) {
                    PopupAlignment.Bottom
                } else {
                    PopupAlignment.Top
                }
            }
        }
    }

    /** The pointer's offset in pixels: a fraction of the accent's size. */
    private fun resolveOffset(fraction: Float, size: Int): Float = fraction * size

    private fun systemBarHeight(name: String): Int {
        val resources = binding.root.resources
        // getIdentifier returns 0 when no such dimen exists, so the inset falls back to 0.
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun getTopInset(): Int {
        return topInset.value
    }

    private fun bindButton(
        button: AppCompatTextView,
        config: ButtonConfig?,
        @StringRes defaultTextRes: Int,
    ) {
        // A null config hides the button; otherwise the button's text falls back to the default
        // string resource.
        if (config == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.text = config.text?.localized(locale) ?: button.context.getString(defaultTextRes)
            button.backgroundTintList = resolveColor(config.color, button.context).toColorStateList()

            // This replaces any previous listener, and the action runs only after the fade-out.
            button.setOnClickListener {
                dismiss {
                    config.action()
                }
            }
        }
    }

    private fun onCanvasDraw(canvas: Canvas) {
        val target = target ?: return

        // The hole uses the same top-inset shift as the clickable zone and the pointer, so all
        // three line up.
        val (pointX, pointY) = Pair(
            target.startPoint.x.toFloat(),
            (target.startPoint.y - getTopInset()).toFloat(),
        )

        // Uses an offscreen layer so that DST_OUT clears only the scrim in this layer, not the
        // window content beneath it.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)

        val fill = Paint().apply {
            // DST_OUT keeps the scrim only where the mask is transparent, leaving a hole in the
            // shape of the mask.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            style = Paint.Style.FILL
        }

        canvas.drawBitmap(target.mask, pointX, pointY, fill)

        // Restoring composites the layer, the scrim with its hole, onto the canvas.
        canvas.restore()
    }
}

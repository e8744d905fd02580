/*
 * Draws a supplied bitmap stretched over the whole view and erases clipRect out of it, leaving a
 * transparent window. The window's top corners have radius 12, passed through dpToPx, and its
 * bottom corners come from cornerRadii; it has square corners when cornerRadii is null. Callers
 * set bitmap, clipRect and cornerRadii, and the next draw uses them. release recycles the bitmap,
 * animates alpha to 0 and resets composeView's options content to an empty list.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.compose.ui.platform.ComposeView
import com.free.vpn.proxy.hotspot.ChatGptOption
import com.free.vpn.proxy.hotspot.CornerRadii
import com.free.vpn.proxy.hotspot.ViewAnimatorListener
import com.free.vpn.proxy.hotspot.data.model.gpt.GptChatState
import com.free.vpn.proxy.hotspot.dpToPx

class BlurView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var optionsListener: ((ChatGptOption, GptChatState.BlurData) -> Unit)? = null

    lateinit var composeView: ComposeView

    private val bitmapPaint = Paint()
    private val clearPaint = Paint()
    private val destRect = Rect()
    var bitmap: Bitmap? = null
    var clipRect: Rect? = null
    var cornerRadii: CornerRadii? = null
    var clipPath = Path()


    init {
        if (!isInEditMode) {
            // The view gets its own offscreen layer, so pixels drawn with the CLEAR paint become
            // transparent within it.
            setLayerType(LAYER_TYPE_HARDWARE, null)
            clearPaint.apply {
                color = Color.TRANSPARENT
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                isAntiAlias = true
            }

            // A clickable View consumes touch events, so taps on the blurred area do not reach
            // views underneath.
            this.isClickable = true
            this.isFocusable = true
        }
    }

    fun release() {
        bitmap?.recycle()
        bitmap = null
        clipRect = null
        clipPath.close()

        val endAction: () -> Unit = {}
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 300
            interpolator = AccelerateInterpolator(1.5f)

            addListener(ViewAnimatorListener(endAction, this@BlurView, 1))
        }.start()

        composeView.setContent {
            chatOptionsView(emptyList()) {
                optionsListener = null
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A fresh path on each draw keeps rounded rects from earlier frames from piling up in
        // clipPath.
        clipPath = Path()

        bitmap?.let { bmp ->
            val destinationRect = destRect.apply {
                // Left and top stay 0, so the bitmap fills the measured size. A null source rect
                // draws the whole bitmap scaled.
                right = measuredWidth
                bottom = measuredHeight
            }

            canvas.drawBitmap(bmp, null, destinationRect, bitmapPaint)

            clipRect?.let { rect ->
                cornerRadii?.let { radii ->
                    canvas.addRoundRect(rect, 12.0f, 12.0f, radii.bottomRight, radii.bottomLeft, clearPaint)
                } ?: run {
                    canvas.drawRect(rect, clearPaint)
                }
            }
        }
    }

    fun setOnOptionsSelectedListener(listener: (ChatGptOption, GptChatState.BlurData) -> Unit) {
        optionsListener = listener
    }

    private fun Canvas.addRoundRect(rect: Rect, tl: Float, tr: Float, br: Float, bl: Float, paint: Paint?) {
        // Path.addRoundRect takes x and y radius pairs clockwise from the top-left, so each corner
        // value is repeated.
        val radii = listOf(tl, tl, tr, tr, br, br, bl, bl).map { it.dpToPx() }.toFloatArray()
        clipPath.addRoundRect(RectF(rect), radii, Path.Direction.CW)

        drawPath(clipPath, paint!!)
    }
}

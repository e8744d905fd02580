/*
 * Collects tooltip-balloon settings in mutable fields and, in build(), copies them onto the
 * Balloon library's Balloon.Builder to produce a Balloon. Callers assign fields or use the helper
 * setters first, then call build() once everything is set. The dp helpers convert through
 * Resources.getSystem() display metrics rather than the context's resources, so every size
 * reaching Balloon is already in pixels. Colour helpers resolve resources through the stored
 * context at the moment they are called, so later changes to these fields are not tracked.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.IconGravity
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import kotlin.math.roundToInt

class BalloonBuilder(
    val context: Context
) {
    /**
     * True when the context's configuration lays out right-to-left; layoutDirectionFactor is
     * derived from it.
     */
    val isLayoutRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    val minWidth = Int.MIN_VALUE
    var maxWidth = 0
    /**
     * Int.MIN_VALUE marks the colour as unset; set it directly as an ARGB int or through
     * setBackgroundColorRes.
     */
    @ColorInt var backgroundColor = Int.MIN_VALUE
    var hasBackgroundResource = false

    /**
     * Zero means unset; build forwards only values above zero.
     */
    var alpha = 0f

    @JvmField
    var height = Int.MIN_VALUE
    var paddingLeft = 0
    var paddingRight = 0
    var paddingTop = 0
    var paddingBottom = 0
    var marginLeft = 0
    var marginRight = 0
    var arrowVisible = true
    /**
     * 12 dp in pixels, computed once at construction; at density 2.0 this is 24 px.
     */
    val arrowSize: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12F,
        Resources.getSystem().displayMetrics
    ).roundToInt()
    var arrowPosition: Float = 0.5F

    @JvmField
    var arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM
    /**
     * Starts as ALIGN_ANCHOR and changes only when setArrowOrientation is called.
     */
    var arrowAlignment: ArrowOrientationRules = ArrowOrientationRules.ALIGN_ANCHOR
    var alignment: ArrowPositionRules = ArrowPositionRules.ALIGN_BALLOON
    /**
     * 5 dp in pixels, kept as a Float because Balloon takes a fractional radius.
     */
    @Px var cornerRadius: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 5F,
        Resources.getSystem().displayMetrics
    )
    @Px var arrowSpacing: Float = 2.5F
    /** main text to display in balloon. */
    var text: String = ""
    var textResource: Int = -1
    @ColorInt var textColor: Int = Color.BLACK
    @Px var textSize: Float = 12F
    val textGravity = Gravity.CENTER
    val textAlignment: IconGravity = IconGravity.START
    val iconWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 28F,
        Resources.getSystem().displayMetrics
    ).roundToInt()
    val iconHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 28F,
        Resources.getSystem().displayMetrics
    ).roundToInt()
    val iconMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8F,
        Resources.getSystem().displayMetrics
    ).roundToInt()

    @JvmField
    val balloonAlpha = 1.0F
    val arrowShadowRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 2.0F,
        Resources.getSystem().displayMetrics
    )
    var anchorView: View? = null
    var dismissWhenOutside: Boolean = false
    @Px var elevation = 0
    val balloonGravity = Gravity.CENTER
    var focusable = true
    val dismissOnClick = true
    /**
     * Forwarded as-is by build, so the -1 default reaches Balloon unchanged.
     */
    var autoDismissDuration: Long = -1L
    var lifecycleOwner: LifecycleOwner? = null
    val minHeight = Int.MIN_VALUE
    val maxHeight = Int.MIN_VALUE

    var enterTransition: BalloonAnimation = BalloonAnimation.FADE
    var balloonListener: OnBalloonClickListener? = null
    val customLayoutRes: Int = Int.MIN_VALUE
    val exitTransition = BalloonOverlayAnimation.FADE
    /** a duration in millisecond for enter animation and exit animation. */
    val animationDuration = 500L
    val arrowAnimationMode = BalloonHighlightAnimation.NONE
    @ColorInt val overlayColor = Int.MIN_VALUE
    @JvmField val isOverlayShowing = true
    /** 1 for left-to-right layouts, -1 for right-to-left layouts. */
    val layoutDirectionFactor = if (!isLayoutRtl) 1 else -1
    var isClippingEnabled = true
    val enableShadow = true

    /**
     * Screen width in pixels from the system display metrics; only the x value of the Point is
     * kept.
     */
    private val screenWidth = run {
        Point(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels).x
    }

    /**
     * Zero means unset; only a positive ratio is forwarded.
     */
    var widthRatio = 0f
    var dismissWhenClicked = false
    /**
     * Int.MIN_VALUE means unset; filled directly or by setArrowColorResource.
     */
    @ColorInt var arrowColor = Int.MIN_VALUE

    /**
     * Resolves the colour resource against the builder's context now and stores the resulting ARGB
     * int.
     */
    fun setArrowColorResource(@ColorRes value: Int) {
        arrowColor = ContextCompat.getColor(context, value)
    }

    fun setBackgroundColorRes(@ColorRes value: Int) {
        backgroundColor = ContextCompat.getColor(context, value)
    }

    /**
     * Choosing an orientation explicitly also switches the rule from ALIGN_ANCHOR to ALIGN_FIXED,
     * so the chosen side is used as given.
     */
    fun setArrowOrientation(value: ArrowOrientation) {
        arrowOrientation = value
        arrowAlignment = ArrowOrientationRules.ALIGN_FIXED
    }

    fun setTextColorRes(@ColorRes value: Int) {
        textColor = ContextCompat.getColor(context, value)
    }

    /**
     * Takes dp and stores pixels; for example 40 dp at density 2.75 becomes 110 px.
     */
    fun setHeight(value: Int) {
        // Only a positive value or the Int.MIN_VALUE sentinel passes; zero or any other negative
        // throws IllegalArgumentException.
        require(value > 0 || value == Int.MIN_VALUE) { "The height of the balloon must bigger than zero." }
        height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    /**
     * Hands the settings to Balloon's own builder; sizes are already in pixels. Unset sizes and
     * colours keep Balloon's defaults.
     */
    fun build(): Balloon {
        val balloon = Balloon.Builder(context)
        if (maxWidth > 0) balloon.maxWidth = maxWidth
        if (backgroundColor != Int.MIN_VALUE) balloon.backgroundColor = backgroundColor
        if (arrowColor != Int.MIN_VALUE) balloon.arrowColor = arrowColor
        if (widthRatio > 0f) balloon.widthRatio = widthRatio
        balloon.dismissWhenClicked = dismissWhenClicked
        if (alpha > 0f) balloon.alpha = alpha
        // Height is forwarded without a guard, unlike the width, colour and alpha settings above.
        balloon.height = height
        balloon.paddingLeft = paddingLeft
        balloon.paddingRight = paddingRight
        balloon.paddingTop = paddingTop
        balloon.paddingBottom = paddingBottom
        balloon.marginLeft = marginLeft
        balloon.marginRight = marginRight
        balloon.isVisibleArrow = arrowVisible
        balloon.arrowSize = arrowSize
        balloon.arrowPosition = arrowPosition
        balloon.arrowOrientation = arrowOrientation
        balloon.arrowOrientationRules = arrowAlignment
        balloon.arrowPositionRules = alignment
        balloon.cornerRadius = cornerRadius
        balloon.text = text
        balloon.textColor = textColor
        balloon.textSize = textSize
        // The view stored in anchorView is handed over as the balloon's layout, not as an anchor.
        balloon.layout = anchorView
        balloon.dismissWhenTouchOutside = dismissWhenOutside
        balloon.elevation = elevation.toFloat()
        balloon.autoDismissDuration = autoDismissDuration
        balloon.lifecycleOwner = lifecycleOwner
        balloon.balloonAnimation = enterTransition
        balloon.onBalloonClickListener = balloonListener
        balloon.isFocusable = focusable
        return balloon.build()
    }

    /**
     * Sets a 16 dp right margin in pixels, e.g. 48 px at density 3.0.
     */
    fun setMarginRightDefault(){
        marginRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16F,
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    fun setMarginLeftDefault() {
        marginLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16F,
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    /**
     * Caps the width at 360 dp; at density 3.0 that is 1080 px.
     */
    fun setMaxWidthDefault(){
        maxWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 360F,
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    /**
     * The one dp value is converted separately for each side, so all four paddings end up equal; 8
     * dp at density 2.0 gives 16 px each.
     */
    fun setPadding(padding: Int) {
        paddingLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
        paddingRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
        paddingTop = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
        paddingBottom = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    /**
     * Loads the string now, replacing any text set earlier.
     */
    fun setTextRes(@StringRes textRes: Int) {
        text = context.getString(textRes)
    }

}

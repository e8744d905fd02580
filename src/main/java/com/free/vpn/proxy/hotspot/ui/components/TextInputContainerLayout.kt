/*
 * A labelled, outlined input frame: it reads styling from XML attributes, then routes views added
 * by the app into an inner container while keeping its own parts (label, fillers, password toggle,
 * error icon) as direct children. Each added EditText's focus changes move currentState between
 * FOCUSED and UNFOCUSED, and the error property forces ERROR until it is set false. Every state
 * change runs onStateChanged, which repaints the outline, label and collected dividers from the
 * same state. The password toggle reads the last stored EditText, so it does nothing until one has
 * been added.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.FocusState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewUtils
import com.free.vpn.proxy.hotspot.databinding.TextInputContainerViewBinding
import java.util.concurrent.atomic.AtomicReference

class TextInputContainerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    /**
     * Inflating with this as parent attaches the binding's views through the overridden addView,
     * whose id check keeps them on the layout itself.
     */
    private val vb by lazy {
        TextInputContainerViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val outLinePaint = Paint()

    private val dividers = ArrayList<DividerView>()
    /**
     * Holds only the most recently added EditText; the password toggle and the error setter read
     * it and find null before any EditText is added.
     */
    private val editTextReference = AtomicReference<EditText>()

    @ColorRes
    private var unfocusedColor: Int = R.color.label_unfocused_color

    @ColorRes
    private var focusedColor: Int = R.color.label_active_color

    @ColorRes
    private var errorColor: Int = R.color.label_error_color

    private var labelEnabled: Boolean = true
    private var labelTextSize: Float = 15f
    private var labelFontFamily: Typeface = Typeface.DEFAULT
    private var labelText: String = ""
    private val labelBgError = R.color.colorWhite

    private var currentState: FocusState = FocusState.UNFOCUSED
    private var isPasswordMode = false

    private var labelLeftMargin: Int = 0
    private var labelRightMargin: Int = 0

    private var labelPosition: Int = LABEL_GRAVITY_LEFT

    init {
        // In the layout editor no attributes are read and no initial state is painted.
        if (!isInEditMode) {
            attrs?.apply {
                val arrs =
                    context.obtainStyledAttributes(this, R.styleable.TextInputContainerLayout, defStyleAttr, defStyleRes)

                unfocusedColor = arrs.getResourceId(
                    R.styleable.TextInputContainerLayout_unfocusedColor,
                    unfocusedColor,
                )

                focusedColor = arrs.getResourceId(
                    R.styleable.TextInputContainerLayout_focusedColor,
                    focusedColor
                )

                errorColor = arrs.getResourceId(
                    R.styleable.TextInputContainerLayout_errorColor,
                    errorColor
                )

                labelEnabled = arrs.getBoolean(
                    R.styleable.TextInputContainerLayout_labelEnabled,
                    true
                )

                isPasswordMode =
                    arrs.getBoolean(R.styleable.TextInputContainerLayout_isPasswordMode, false)

                // The default is passed as 15 pixels, not sp, so a missing attribute gives a 15 px
                // label because setTextSize below uses COMPLEX_UNIT_PX.
                labelTextSize = arrs.getDimensionPixelSize(
                    R.styleable.TextInputContainerLayout_labelTextSize,
                    labelTextSize.toInt()
                ).toFloat()

                val labelFontId = arrs.getResourceId(
                    R.styleable.TextInputContainerLayout_labelFamily,
                    -1,
                )

                // Ids of zero or below mean no font was set; a font that fails to load is printed
                // and also falls back to Typeface.DEFAULT.
                labelFontFamily = if (labelFontId > 0) {
                    try {
                        ResourcesCompat.getFont(
                            context,
                            labelFontId
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: Typeface.DEFAULT
                } else {
                    Typeface.DEFAULT
                }

                labelLeftMargin = arrs.getDimensionPixelOffset(
                    R.styleable.TextInputContainerLayout_labelLeftMargin,
                    labelLeftMargin
                )

                labelRightMargin = arrs.getDimensionPixelOffset(
                    R.styleable.TextInputContainerLayout_labelRightMargin,
                    labelRightMargin
                )

                labelText = arrs.getString(R.styleable.TextInputContainerLayout_labelText) ?: ""

                // The XML enum index picks from LABEL_GRAVITY_VALUES, so index 1 gives
                // LABEL_GRAVITY_RIGHT and index 2 gives LABEL_GRAVITY_CENTER.
                labelPosition = arrs.getInt(R.styleable.TextInputContainerLayout_labelGravity, 0).let {
                    LABEL_GRAVITY_VALUES[it]
                }

                arrs.recycle()
            }

            vb.label.apply {
                text = labelText
                visibility = if (labelEnabled) View.VISIBLE else View.GONE
                typeface = labelFontFamily
                setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)

                (layoutParams as LayoutParams).apply {
                    // Bias places the label along its constraints: 0 hugs the start, 1 the end,
                    // 0.5 centers it.
                    horizontalBias = when (labelPosition) {
                        LABEL_GRAVITY_CENTER -> {
                            0.5f
                        }

                        LABEL_GRAVITY_RIGHT -> {
                            1f
                        }

                        else -> {
                            0f
                        }
                    }
                    // Only the side margins come from attributes; top and bottom keep their
                    // inflated values.
                    setMargins(labelLeftMargin, topMargin, labelRightMargin, bottomMargin)
                    // Assigning the params back makes the label request a new layout with the
                    // changed bias and margins.
                    layoutParams = this
                }
            }

            if (isPasswordMode) {
                vb.passwordToggle.apply {
                    visibility = View.VISIBLE

                    setOnCheckedChangeListener { _, isChecked ->
                        editTextReference.get()?.apply {
                            // Checked shows the text in plain form, unchecked masks it again.
                            transformationMethod = if (isChecked) {
                                HideReturnsTransformationMethod.getInstance()
                            } else {
                                PasswordTransformationMethod.getInstance()
                            }
                        }
                    }
                }
            } else {
                vb.passwordToggle.visibility = View.GONE
            }

            // Paints the initial UNFOCUSED look, since no focus event has arrived yet.
            onStateChanged()
        }
    }

    /**
     * Derives the outline drawable, the label color and the divider color from currentState alone,
     * so calling it repeatedly with the same state is harmless.
     */
    private fun onStateChanged() {
        val backgroundDrawable = when (this.currentState) {
            FocusState.FOCUSED -> R.drawable.container_background
            FocusState.UNFOCUSED -> R.drawable.container_background_unfocused
            FocusState.ERROR -> R.drawable.container_background_error
        }
        val labelColor = when (this.currentState) {
            FocusState.FOCUSED -> focusedColor
            FocusState.UNFOCUSED -> unfocusedColor
            FocusState.ERROR -> errorColor
        }

        // Only in ERROR does the label get a tinted background; other states clear the tint with
        // null.
        vb.label.backgroundTintList =
            when (this.currentState) {
                FocusState.ERROR -> {
                    val bgColor = ColorResolver.resolveColor(
                        labelBgError,
                        context
                    )
                    ColorStateList.valueOf(bgColor)
                }

                else -> null
            }

        vb.outline.setBackgroundResource(backgroundDrawable)

        vb.label.setTextColor(ContextCompat.getColor(context, labelColor))

        // A color resource id loaded as a drawable paints each divider in the label's color;
        // dividers added later keep their look until the next call.
        dividers.forEach {
            it.background = ContextCompat.getDrawable(context, labelColor)
        }
    }

    // Views other than the layout's own parts go into the child container
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child != null && child.id !in setOf(
                R.id.divider,
                R.id.label,
                R.id.filler_start,
                R.id.filler_end,
                R.id.passwordToggle,
                R.id.error_icon
            )
        ) {
            // Views from app XML land in the inner container, so the outline and label stay
            // outside the user content.
            vb.childContainer.addView(child, index, params)
            when (child) {
                is EditText -> {
                    if (isPasswordMode) {
                        // Masking starts on so a password field never shows plain text before the
                        // toggle is used.
                        child.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    editTextReference.set(child)

                    // Replaces any focus listener already set on the EditText.
                    child.setOnFocusChangeListener { _, hasFocus ->
                        if (currentState == FocusState.ERROR) {
                            // The error state is kept until it is cleared
                        } else {
                            // For example, gaining focus while UNFOCUSED moves to FOCUSED and
                            // repaints; while ERROR nothing changes until error is set false.
                            currentState = if (hasFocus) {
                                FocusState.FOCUSED
                            } else {
                                FocusState.UNFOCUSED
                            }
                            onStateChanged()
                        }
                    }
                }

                is DividerView -> {
                    dividers.add(child)
                }
            }
        } else {
            super.addView(child, index, params)
        }
        ViewUtils.refresh(this)
    }

    var error: Boolean
        get() = currentState == FocusState.ERROR
        set(isErrorEnabled) {
            vb.errorIcon.apply {
                // The state becomes ERROR even when the icon stays hidden because
                // show_input_errors is false.
                visibility = if (isErrorEnabled) {
                    currentState = FocusState.ERROR
                    if (resources.getBoolean(R.bool.show_input_errors)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    val editText = editTextReference.get()

                    // Clearing the error restores whichever state matches the EditText's current
                    // focus, falling back to UNFOCUSED when none is stored.
                    currentState =
                        if (editText != null && editText.isFocused) {
                            FocusState.FOCUSED
                        } else {
                            FocusState.UNFOCUSED
                        }
                    View.GONE

                }
            }

            onStateChanged()
        }

    companion object {
        /**
         * Holds the gravity constants in XML enum order, so the array index and the constant value
         * match.
         */
        private val LABEL_GRAVITY_VALUES = arrayOf(LABEL_GRAVITY_LEFT, LABEL_GRAVITY_RIGHT, LABEL_GRAVITY_CENTER)

        private const val LABEL_GRAVITY_LEFT = 0
        private const val LABEL_GRAVITY_RIGHT = 1
        private const val LABEL_GRAVITY_CENTER = 2
    }
}

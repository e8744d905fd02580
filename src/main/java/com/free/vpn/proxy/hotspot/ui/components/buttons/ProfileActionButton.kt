/*
 * A compound button view built on ConstraintLayout, showing an icon, a title, a trailing arrow and
 * an optional label badge. Each look setting starts as a default in a private field and can be
 * replaced by an XML attribute in init. init then applies every setting to the inflated children
 * exactly once. After construction only the title can change, through the setText overloads;
 * changing any other field later has no visible effect.
 */
package com.free.vpn.proxy.hotspot.ui.components.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.ButtonActionProfileBinding

class ProfileActionButton @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    @AttrRes defStyleAttr: Int = 0,
                                                    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These fields hold resource IDs, not resolved values; init resolves them with ContextCompat
     * and ResourcesCompat.
     */
    @DrawableRes
    private var iconResId: Int = R.drawable.cat_question

    @StringRes
    private var titleResId: Int = R.string.help_group_title

    @FontRes
    private var fontResId: Int = R.font.roboto_medium

    /**
     * The value is treated as pixels: getDimensionPixelSize returns pixels, and init applies it
     * with COMPLEX_UNIT_PX.
     */
    private var textSize: Int = DimensionUtils.sp(14)

    @ColorRes
    private var textColorRes: Int = R.color.tv_white

    @ColorRes
    private var iconTintRes: Int = R.color.tv_white

    @ColorRes
    private var arrowTintRes: Int = R.color.tv_white

    private var arrowVisible: Boolean = true

    @StringRes
    private var labelResId: Int = R.string.trials_remaining

    private var labelTextSize: Int = DimensionUtils.sp(12)

    @ColorRes
    private var labelTextColorRes: Int = R.color.tv_white

    @FontRes
    private var labelFontResId: Int = R.font.roboto_medium

    @DrawableRes
    private var labelBackgroundResId: Int = R.drawable.bg_report_west_half

    /**
     * Inflated into this view (the layout is a merge). The first access happens in init, so the
     * children exist before any setter runs.
     */
    private val vb: ButtonActionProfileBinding by lazy {
        ButtonActionProfileBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The label starts hidden. Its text, colour, font and background are still applied in init, so
     * labelVisible only decides whether it shows.
     */
    private var labelVisible: Boolean = false

    init {
        // In the layout editor the styled attributes are not read, so the preview shows the field
        // defaults.
        if (!isInEditMode) {
            // attrs is null when the view is created from code, and the defaults are then kept.
            attrs?.let { attrSet ->
                val typedArray = context.obtainStyledAttributes(
                    attrSet,
                    R.styleable.ProfileActionButton,
                    defStyleAttr,
                    defStyleRes
                )
                // Each getter falls back to the field's current value when the attribute is
                // absent. The TypedArray is recycled as soon as all fields are read and must not
                // be touched after that.
                typedArray.let {
                    iconResId = it.getResourceId(R.styleable.ProfileActionButton_leftIcon, iconResId)
                    // getResourceId returns the default when android:text or android:textColor is
                    // a literal rather than a resource reference. A literal title or colour in XML
                    // therefore falls back to the default.
                    titleResId = it.getResourceId(R.styleable.ProfileActionButton_android_text, titleResId)
                    fontResId = it.getResourceId(R.styleable.ProfileActionButton_android_fontFamily, fontResId)
                    textSize = it.getDimensionPixelSize(R.styleable.ProfileActionButton_android_textSize, textSize)
                    textColorRes = it.getResourceId(R.styleable.ProfileActionButton_android_textColor, textColorRes)
                    iconTintRes = it.getResourceId(R.styleable.ProfileActionButton_leftIconTint, iconTintRes)
                    arrowTintRes = it.getResourceId(R.styleable.ProfileActionButton_arrowTint, arrowTintRes)
                    arrowVisible = it.getBoolean(R.styleable.ProfileActionButton_arrowVisible, arrowVisible)
                    labelVisible = it.getBoolean(R.styleable.ProfileActionButton_labelVisible, labelVisible)
                    labelResId = it.getResourceId(R.styleable.ProfileActionButton_labelTitle, labelResId)
                    labelTextSize = it.getDimensionPixelSize(R.styleable.ProfileActionButton_labelTitleSize, labelTextSize)
                    labelTextColorRes = it.getResourceId(R.styleable.ProfileActionButton_labelTextColor, labelTextColorRes)
                    labelFontResId = it.getResourceId(R.styleable.ProfileActionButton_labelFont, labelFontResId)
                    labelBackgroundResId = it.getResourceId(R.styleable.ProfileActionButton_labelBackground, labelBackgroundResId)
                    it.recycle()
                }
            }
        }

        // This is the first access to vb, so the children are inflated here, before any of them is
        // configured.
        vb.icon.setImageResource(iconResId)
        vb.title.setText(titleResId)
        vb.title.setTextColor(ContextCompat.getColor(context, textColorRes))
        // getFont can return null, and Typeface.DEFAULT is used in that case.
        vb.title.typeface = ResourcesCompat.getFont(context, fontResId) ?: Typeface.DEFAULT
        vb.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // ColorStateList.valueOf gives one colour for every state, so the tint does not change
        // when the view is pressed or disabled.
        vb.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, iconTintRes))
        vb.arrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, arrowTintRes))

        // GONE removes the arrow from layout, not only from sight, so it takes no space.
        vb.arrow.visibility = if (arrowVisible) View.VISIBLE else View.GONE
        vb.label.visibility = if (labelVisible) View.VISIBLE else View.GONE
        vb.label.setText(labelResId)
        vb.label.setTextColor(ContextCompat.getColor(context, labelTextColorRes))
        vb.label.typeface = ResourcesCompat.getFont(context, labelFontResId) ?: Typeface.DEFAULT
        vb.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize.toFloat())
        vb.label.setBackgroundResource(labelBackgroundResId)
    }

    /**
     * Both overloads replace only the title text. The colour, font and size set in init stay as
     * they are.
     */
    fun setText(@StringRes resId: Int) {
        vb.title.setText(resId)
    }

    fun setText(text: String) {
        vb.title.text = text
    }
}

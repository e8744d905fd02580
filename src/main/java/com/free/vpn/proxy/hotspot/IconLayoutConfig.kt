/*
 * Holds the look of an indicator icon: the drawable, gravity, size, padding and a selection index.
 * Sizes are converted from dp to pixels with the system display metrics at construction.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.skydoves.balloon.IconGravity

/**
 * Configuration of Indicator Icon
 */
class IconLayoutConfig(context: Context) {
    var icon: Drawable? = null

    val label: String = ""

    var position: IconGravity = IconGravity.START

    /**
     * 28 dp rounded to pixels; at a density of 2.0 this gives 56, and the height is derived the
     * same way.
     */
    var iconWidth: Int = ContextUtils.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics)
    )

    var iconHeight: Int = ContextUtils.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics)
    )

    /**
     * 8 dp, which is 16 pixels at a density of 2.0.
     */
    var padding: Int = ContextUtils.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
    )

    var selectedIndex: Int = -1

}

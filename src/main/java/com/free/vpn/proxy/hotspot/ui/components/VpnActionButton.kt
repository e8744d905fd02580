/*
 * Gives the VPN action button its colors: the Disabled state uses the off shape and every other
 * state the on shape, and text is always drawn white.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.util.AttributeSet
import android.content.Context
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ButtonState

class VpnActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0
): BaseVpnActionButton(
    context, attrs, defAttrStyle
) {
    /**
     * Picks a fresh background drawable from the current state each time it runs.
     */
    override fun prepareBg() {
        setBackground(
            ContextCompat.getDrawable(
                context, when (state) {
                    // Only Disabled gets the off shape. Every other state shows the on shape.
                    ButtonState.Disabled -> R.drawable.btn_shape_off
                    else -> R.drawable.btn_shape_on
                }
            )
        )
    }

    override fun prepareText() {
        // The base class sets up the text first, and the white color is applied after it so it is
        // the one that stays.
        super.prepareText()
        setTextColor(
            ColorResolver.resolveColor(
                android.R.color.white,
                context
            )
        )
    }
}

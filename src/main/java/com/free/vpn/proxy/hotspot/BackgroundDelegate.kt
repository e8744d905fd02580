package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Sets an activity's background: kind 1 on its window, kind 0 on its appThemeBg image (the main
 * screen's), with the scale type when one is given.
 */
class BackgroundDelegate(private val activity: Activity, private val kind: Int = 0) : (Drawable?, ImageView.ScaleType?) -> Unit {
    override fun invoke(drawable: Drawable?, scaleType: ImageView.ScaleType?) {
        when (kind) {
            1 -> activity.window.setBackgroundDrawable(drawable)
            else -> {
                val background = activity.findViewById<ImageView>(R.id.appThemeBg) ?: return
                background.setImageDrawable(drawable)
                if (scaleType != null) background.scaleType = scaleType
            }
        }
    }
}

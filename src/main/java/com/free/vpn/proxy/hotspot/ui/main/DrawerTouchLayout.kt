/*
 * The DrawerLayout counterpart: with touchable false, each touch event returns true before the
 * drawer or its children see it, so neither swipes nor taps get through.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout
import com.free.vpn.proxy.hotspot.TouchBlockingLayout

class DrawerTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr), TouchBlockingLayout {
    override var touchable: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchable) super.dispatchTouchEvent(ev) else true
    }
}

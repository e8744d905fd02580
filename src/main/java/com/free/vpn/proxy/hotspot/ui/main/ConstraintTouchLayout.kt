/*
 * A ConstraintLayout that can be told to swallow touches: while touchable is false, every event is
 * reported as handled and never reaches its children, and setting touchable back to true restores
 * normal dispatch.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.free.vpn.proxy.hotspot.TouchBlockingLayout

class ConstraintTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TouchBlockingLayout {
    override var touchable: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchable) {
            super.dispatchTouchEvent(ev)
        } else true
    }
}

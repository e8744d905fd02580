/*
 * Handles touches that fall outside a Balloon popup. It may dismiss the balloon, then notifies an
 * optional listener.
 */
package com.free.vpn.proxy.hotspot

import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon

class BalloonTouchListener(
    private val balloon: Balloon,
    private val listener: OutsideTouchListener?
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Any other event returns false, so it is not consumed here.
        if (event.action != MotionEvent.ACTION_OUTSIDE) return false
        if (balloon.builder.dismissWhenTouchOutside) balloon.dismiss()
        listener?.onBalloonOutsideTouch(view, event)
        // Returning true marks the outside touch as consumed, even when no listener is set.
        return true
    }
}

package com.free.vpn.proxy.hotspot.support

import android.app.Activity
import android.view.MotionEvent
import android.view.View

/** A finger's tap at the view's centre, dispatched to the window: it reaches whatever lies on top there. */
fun tapAtCentre(activity: Activity, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
}

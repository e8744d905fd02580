package com.free.vpn.proxy.hotspot.support

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window

/** A finger's tap at the view's centre, dispatched to the activity's window: it reaches whatever lies on top there. */
fun tapAtCentre(activity: Activity, view: View) = tapAtCentre(activity.window, view)

/** A finger's tap at the view's centre, dispatched to [window] (an activity's or a dialog's). */
fun tapAtCentre(window: Window, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
}

/** Shown whole: higher than zero and all its height visible. */
fun View.shown() = height > 0 && Rect().let { getGlobalVisibleRect(it) && it.height() == height }

/** A title stands above what it names: its bottom no lower than the other view's top, in the window. */
fun above(title: View, list: View) = IntArray(2).also { title.getLocationInWindow(it) }[1] + title.height <=
    IntArray(2).also { list.getLocationInWindow(it) }[1]

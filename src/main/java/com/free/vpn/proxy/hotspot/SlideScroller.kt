package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * The scroller SlidePager puts in place of ViewPager's own: page changes made from code slide
 * over a fixed time and slow down towards the end.
 */
class SlideScroller(view: View) : Scroller(view.context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, SLIDE_DURATION_MS)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, SLIDE_DURATION_MS)
    }

    private companion object {
        const val SLIDE_DURATION_MS = 400
    }
}

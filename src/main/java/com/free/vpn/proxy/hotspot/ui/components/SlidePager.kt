/*
 * A ViewPager that ignores touch paging unless swipeEnabled is set. It installs a SlideScroller as
 * its internal scroller and sizes its height to its tallest child page.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.free.vpn.proxy.hotspot.SlideScroller

class SlidePager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs)  {

    var swipeEnabled = false

    init {
        setScrollController()
    }

    private fun setScrollController() {
        try {
            // Reflection sets ViewPager's private mScroller. If that fails, the exception is
            // printed and the default scroller stays.
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(this@SlidePager, SlideScroller(this@SlidePager))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While swipeEnabled is false (the default), touches go unhandled here, so pages change
        // only through code.
        return if (this.swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.swipeEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    // height follows the tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthPx = MeasureSpec.makeMeasureSpec(
            Math.max(
                0, MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            ),
            MeasureSpec.getMode(widthMeasureSpec)
        )

        val child = this.children
        var maxChildHeight = 0

        for (childItem in child) {
            // A height spec of 0 is UNSPECIFIED with size 0, so each child reports its natural
            // height against the padded width.
            childItem.measure(widthPx, 0);
            val childHeight = childItem.measuredHeight;
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight;
            }
        }

        // measure based on child item with maxHeight
        super.onMeasure(
            widthMeasureSpec, if (maxChildHeight != 0) {
                // Uses the incoming spec when there are no children or all of them measure 0 high.
                // Only pages currently added as child views count.
                MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
            } else heightMeasureSpec
        )

    }
}

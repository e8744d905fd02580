package com.free.vpn.proxy.hotspot.utils.extensions

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

/**
 * Callback that keeps a PageIndicatorView in sync with a ViewPager2.
 * It proxies page scroll, selection and scroll-state events to the provided indicator.
 */
class PageIndicatorSyncCallback(
    private val pageIndicator: PageIndicatorView
) : ViewPager2.OnPageChangeCallback() {

    /**
     * @param state The new scroll state (e.g., IDLE, DRAGGING, SETTLING)
     */
    override fun onPageScrollStateChanged(state: Int) = pageIndicator.onPageScrollStateChanged(state)

    /**
     * Called when the current page is scrolling. Delegates offsets to the indicator.
     * @param position index of the first page currently being displayed
     * @param positionOffset value in [0,1] of the offset from `position`
     * @param positionOffsetPixels pixel offset from `position`
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * Called when a new page is selected.
     * @param position index of the selected page
     */
    override fun onPageSelected(position: Int) = pageIndicator.onPageSelected(position)
}

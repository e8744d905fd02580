package com.free.vpn.proxy.hotspot.utils.extensions

import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2.OnPageChangeCallback implementation that delegates page selection to the passed lambda.
 * Allows concise page change listener creation:
 *
 * viewPager.registerOnPageChangeCallback(OnPageChangedCallback(onPageChanged = { position -> ... }))
 */
class OnPageChangedCallback(
    private val onPageChanged: (position: Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    /** Called when a new page is selected. */
    override fun onPageSelected(position: Int) = onPageChanged(position)
}

package com.free.vpn.proxy.hotspot.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

/** Calls [onSelected] with the position of each page the pager selects. */
fun ViewPager2.onPageSelected(onSelected: (position: Int) -> Unit) {
    registerOnPageChangeCallback(OnPageChangedCallback(onSelected))
}

/** Calls [onSelected] with the position of each page the (first-generation) pager selects. */
fun ViewPager.onPageSelected(onSelected: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onSelected(position)
    })
}

/** The indicator shows one dot per page of [pager] and follows its scrolling and selection. */
fun PageIndicatorView.setViewPager(pager: ViewPager2) {
    setCount(pager.adapter?.itemCount ?: 0)
    pager.registerOnPageChangeCallback(PageIndicatorSyncCallback(this))
}

/** Calls [block] each time the adapter reports its whole data set changed. */
fun RecyclerView.Adapter<*>.onChanged(block: () -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = block()
    })
}

/*
 * Resumes a suspended coroutine once a RecyclerView's scrolling settles to idle, so a caller can
 * wait for a smooth scroll to finish.
 */
package com.free.vpn.proxy.hotspot.ui.faq

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SmoothScrollListener(
    private val view: RecyclerView,
    private val continuation: Continuation<Unit>,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The listener removes itself before resuming, so a later idle state can't resume the
            // same continuation twice, which would throw.
            view.removeOnScrollListener(this)
            continuation.resume(Unit)
        }
    }
}

/*
 * Keeps a RecyclerView at its end: when items are inserted while the list cannot scroll further
 * down, it posts a scroll runnable to the tracker's view.
 */
package com.free.vpn.proxy.hotspot;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToBottomObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerScrollTracker tracker;
    public final RecyclerView recyclerView;

    public ScrollToBottomObserver(RecyclerScrollTracker recyclerScrollTracker, RecyclerView recyclerView) {
        this.tracker = recyclerScrollTracker;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        // canScrollVertically(1) is false only when the view is already at the bottom, so a list
        // the user has scrolled up is left in place.
        if (!this.recyclerView.canScrollVertically(1)) {
            RecyclerScrollTracker recyclerScrollTracker = this.tracker;
            ScrollToPositionRunnable scrollToPositionRunnable = new ScrollToPositionRunnable(recyclerScrollTracker, 3);
            recyclerScrollTracker.recyclerView.post(scrollToPositionRunnable);
        }
    }
}

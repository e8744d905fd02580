/*
 * Scrolls a RecyclerView to its last adapter item when run, using the adapter, layout manager and
 * view held by the tracker. scrollType 1 jumps instantly, 3 uses a FastSmoothScroller, 2 uses a
 * LinearSmoothScroller, and any other value does nothing.
 */
package com.free.vpn.proxy.hotspot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerScrollTracker helper;
    public final int scrollType;

    public ScrollToPositionRunnable(RecyclerScrollTracker helper, int scrollType) {
        this.helper = helper;
        this.scrollType = scrollType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerScrollTracker helper = this.helper;
        // Holds the index of the last item, so an empty adapter gives -1 and nothing scrolls.
        int itemCount = helper.adapter.getItemCount() - 1;
        if (itemCount >= 0) {
            LinearLayoutManager linearLayoutManager = helper.layoutManager;
            RecyclerView recyclerView = helper.recyclerView;
            int i = this.scrollType;
            if (i == 1) {
                RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(itemCount);
                // The offset is minus the bottom padding plus the last item's height when its view
                // is laid out, or minus the padding alone otherwise. With padding 16 and height
                // 100 the offset is -116, and with the item off screen it is -16.
                linearLayoutManager.scrollToPositionWithOffset(itemCount, (recyclerView.getPaddingBottom() + (viewHolderForAdapterPosition != null ? viewHolderForAdapterPosition.itemView.getHeight() : 0)) * (-1));
                return;
            }
            RecyclerView.SmoothScroller linearSmoothScroller = null;
            if (i == 3) {
                linearSmoothScroller = new FastSmoothScroller(recyclerView.getContext());
            } else if (i == 2) {
                linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
            }
            if (linearSmoothScroller != null) {
                linearSmoothScroller.setTargetPosition(itemCount);
                linearLayoutManager.startSmoothScroll(linearSmoothScroller);
            }
        }
    }
}

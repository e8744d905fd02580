/*
 * On each scroll event, it moves the owner's previous scrollOffset into lastHeight and stores the
 * layout manager's last completely visible item position as the new scrollOffset.
 */
package com.free.vpn.proxy.hotspot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPositionTracker extends RecyclerView.OnScrollListener {
    public final RecyclerScrollTracker owner;
    public final LinearLayoutManager layoutManager;

    public ScrollPositionTracker(RecyclerScrollTracker recyclerScrollTracker, LinearLayoutManager linearLayoutManager) {
        this.owner = recyclerScrollTracker;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The old value must be copied before it is overwritten; a position of -1 (NO_POSITION) is
        // stored when no item is fully visible.
        this.owner.lastHeight = this.owner.scrollOffset;
        this.owner.scrollOffset = this.layoutManager.findLastCompletelyVisibleItemPosition();
    }
}

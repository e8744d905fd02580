/*
 * Layout-change listener that posts follow-up work to the view of a RecyclerScrollTracker. Mode 0
 * treats target as a RecyclerView.Adapter and acts only when the bottom edge moved up while the
 * tracker's lastPosition is the adapter's final item. Any other mode posts a LayoutShiftRunnable
 * carrying the old and new top edges.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final RecyclerScrollTracker owner;
    public final Object target;

    public ScrollLayoutListener(RecyclerScrollTracker recyclerScrollTracker, Object object, int mode) {
        this.mode = mode;
        this.owner = recyclerScrollTracker;
        this.target = object;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        RecyclerScrollTracker owner = this.owner;
        switch (this.mode) {
            case 0:
                // The layout shrank while the last item is tracked: re-post the tracker.
                if (bottom < oldBottom && ((RecyclerView.Adapter) this.target).getItemCount() - 1 == owner.lastPosition) {
                    ScrollTrackerRunnable runnable = new ScrollTrackerRunnable(owner, 1);
                    owner.view.post(runnable);
                }
                return;
            default:
                // post queues the runnable on the view's message queue, so it runs after this
                // callback returns, with oldTop and top as inputs.
                owner.view.post(new LayoutShiftRunnable(this, oldTop, top));
                return;
        }
    }
}

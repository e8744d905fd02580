/*
 * Connects a RecyclerView, its LinearLayoutManager and an ItemListAdapter by registering three
 * listeners when it is constructed: a scroll listener, a layout-change listener and an adapter
 * data observer, each holding a reference back to this tracker. scrollOffset and lastHeight start
 * at zero and are not changed in this class.
 */
package com.free.vpn.proxy.hotspot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks scroll position of a {@link RecyclerView} with a {@link LinearLayoutManager}.
 */
public final class RecyclerScrollTracker {


    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.Adapter adapter;

    public RecyclerScrollTracker(RecyclerView recyclerView,
                                 LinearLayoutManager layoutManager,
                                 ItemListAdapter adapter) {

        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.adapter = adapter;

        ScrollPositionTracker scrollPositionTracker = new ScrollPositionTracker(this, layoutManager);

        recyclerView.addOnScrollListener(scrollPositionTracker);
        recyclerView.addOnLayoutChangeListener(new ScrollLayoutListener(this, adapter, 0));
        adapter.registerAdapterDataObserver(new ScrollToBottomObserver(this, recyclerView));

    }


    /**
     * Although declared after the constructor, these initializers run before its body, so any
     * listener registered there sees zero.
     */
    public int scrollOffset = 0;
    public int lastHeight = 0;
}

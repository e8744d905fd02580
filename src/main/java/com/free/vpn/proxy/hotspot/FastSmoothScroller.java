/*
 * RecyclerView smooth scroller that reports a fixed 50 ms for any scroll distance, so scrolls take
 * a constant short time.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FastSmoothScroller extends LinearSmoothScroller {
    @Override
    public final int calculateTimeForScrolling(int dx) {
        return 50;
    }

    protected FastSmoothScroller(Context context) {
        super(context);
    }
}

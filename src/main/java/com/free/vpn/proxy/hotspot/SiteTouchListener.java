/*
 * Forwards each touch on a site row's child view to the row's root view, shifting the coordinates
 * by the siteTitle view's position so they fall in the root's frame.
 */
package com.free.vpn.proxy.hotspot;

import android.view.MotionEvent;
import android.view.View;

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter;

public final class SiteTouchListener implements View.OnTouchListener {
    public final WebsitesAdapter.SiteHolder holder;

    public SiteTouchListener(WebsitesAdapter.SiteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.holder.getBinding().root.onTouchEvent(MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(),
                this.holder.getBinding().siteTitle.getX() + motionEvent.getX(), this.holder.getBinding().siteTitle.getY() + motionEvent.getY(),
                motionEvent.getMetaState()));
        // Returning true consumes the event, so the touched view's own onTouchEvent is not called.
        return true;
    }
}

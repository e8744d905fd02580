/*
 * Touch listener that closes a popup when a touch lands outside every anchor view. Anchor ids are
 * looked up in the activity on each touch; a hit on an anchor forwards a copy of the event to the
 * activity and keeps the popup open. With an empty id list every touch dismisses.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class OutsideTouchDismisser implements View.OnTouchListener {
    public final List anchorIds;
    public final Activity activity;
    public final DismissablePopup popup;

    public OutsideTouchDismisser(DismissablePopup popup, List anchorIds, Activity activity) {
        this.popup = popup;
        this.anchorIds = anchorIds;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean dismiss;
        // Raw screen coordinates are compared with each anchor's global visible rectangle; edges
        // count as inside, so for a rect spanning 0..100 by 0..50 a touch at (100, 50) is a hit.
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        Iterator it = this.anchorIds.iterator();
        // Touches inside one of the anchor views are passed on to the activity; any other touch dismisses the popup
        while (true) {
            dismiss = false;
            if (!it.hasNext()) {
                dismiss = true;
                break;
            }
            int intValue = (Integer) it.next();
            Activity activity = this.activity;
            View anchor = activity.findViewById(intValue);
            // Ids with no view in the activity are skipped rather than counted as hits.
            if (anchor == null) {
                continue;
            } else {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                boolean insideX = rawX >= rect.left && rawX <= rect.right;
                boolean insideY = rawY >= rect.top && rawY <= rect.bottom;
                if (insideX && insideY) {
                    activity.dispatchTouchEvent(MotionEvent.obtain(motionEvent));
                    break;
                }
            }
        }
        if (dismiss) {
            this.popup.dismiss();
        }
        // Returns true on both paths, so this listener always consumes the touch.
        return true;
    }
}

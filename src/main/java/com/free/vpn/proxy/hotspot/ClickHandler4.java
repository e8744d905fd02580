/*
 * Click listener for a ViewHolder whose behavior is fixed at construction by an integer type. Type
 * 0 forwards the click to the holder's listener, and any other type passes the clicked view and
 * the holder's item value to ContextUtils.onViewClicked.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

public final class ClickHandler4
implements View.OnClickListener {
    public final int type;
    public final ViewHolder holder;

    public ClickHandler4(ViewHolder viewHolder, int type) {
        this.type = type;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ViewHolder viewHolder;
        switch (this.type) {
            default: {
                viewHolder = this.holder;
                ContextUtils.onViewClicked(view, viewHolder.item.value);
                break;
            }
            case 0: {
                viewHolder = this.holder;
                ItemCallback callback = viewHolder.listener;
                // The listener may be unset, so a type 0 click with no listener does nothing.
                if (callback != null) {
                    callback.notifyListener();
                }
                break;
            }
        }
    }
}

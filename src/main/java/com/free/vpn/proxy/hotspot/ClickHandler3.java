/*
 * Click listener that passes the clicked view and a value read from its target to
 * ClickActions.perform; kind decides the target's expected type.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;
import android.widget.LinearLayout;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler3(LinearLayout linearLayout, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ClickActions.perform(view, ((ActionRow) this.target).entry.content);
                break;
            // Every kind other than 1 casts the target to PicassoRequestKey, so a mismatched
            // target throws ClassCastException on click.
            default:
                ClickActions.perform(view, ((PicassoRequestKey) this.target).source.payload);
                break;
        }
    }
}

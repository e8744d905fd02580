/*
 * A list item that inflates the profile flag layout, shows the copy icon and sends clicks on its
 * extra icon view to the supplied listener.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;
import android.widget.ImageView;

public final class ButtonItem extends LayoutItem {
    public final int iconRes;
    public final View.OnClickListener clickListener;

    /**
     * The argument is stored as a View.OnClickListener, so any provider passed here must implement
     * that interface.
     */
    public ButtonItem(ClickListenerProvider clickListener) {
        super(R.layout.profile_flag, null);
        this.iconRes = R.drawable.ic_csdk_copy;
        this.clickListener = clickListener;
    }

    @Override
    public final void bindView(View rootView) {
        ((ImageView) rootView.findViewById(R.id.icon)).setImageResource(iconRes);
        View clicker = rootView.findViewById(R.id.clickExtraIconView);
        clicker.setOnClickListener(clickListener);
    }
}

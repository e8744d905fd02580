/*
 * Passes the position of each newly selected tab, boxed as an Integer, to the callback;
 * reselection and unselection are ignored, and so is a null tab.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

public final class TabSelectionCallback implements TabLayout.OnTabSelectedListener {
    public final Function1 callback;

    public TabSelectionCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            this.callback.invoke(Integer.valueOf(tab.getPosition()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}

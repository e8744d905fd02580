/*
 * Pairs a button label with the click listener that runs when that button is pressed.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

public final class ActionButton {
    public final View.OnClickListener listener;
    public final String text;

    public ActionButton(String text, ActionClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}

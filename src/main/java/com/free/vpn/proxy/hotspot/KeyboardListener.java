/*
 * Callbacks for the soft keyboard being shown or dismissed.
 */
package com.free.vpn.proxy.hotspot;

public interface KeyboardListener {
    void onKeyboardDismissed();
    void onKeyboardVisible();
}

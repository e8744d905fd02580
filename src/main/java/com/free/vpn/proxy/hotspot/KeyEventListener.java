/*
 * Callback that receives an Android KeyEvent and returns a boolean result.
 */
package com.free.vpn.proxy.hotspot;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean onKeyEvent(KeyEvent event);
}

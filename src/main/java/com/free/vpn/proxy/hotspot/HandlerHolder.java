/*
 * Immutable holder for the Android Handler passed to its constructor.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;

public final class HandlerHolder {
    public HandlerHolder(Handler handler) {
        super();
        this.handler = handler;
    }

    public final Handler handler;
}

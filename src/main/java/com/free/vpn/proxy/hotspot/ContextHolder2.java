/*
 * Keeps one Android Context in an immutable field for later use.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }

}

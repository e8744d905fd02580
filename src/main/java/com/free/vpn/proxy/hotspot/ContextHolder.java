/*
 * Mutable holder that keeps one Android Context in a public field.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

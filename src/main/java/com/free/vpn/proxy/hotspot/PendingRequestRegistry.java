/*
 * Process-wide singleton mapping a string key to a list of pending requests; takePending removes
 * the entry as it returns it, so each list is handed out once, and gives null for an unknown key.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;
import java.util.List;

public enum PendingRequestRegistry {
    INSTANCE;

    public final HashMap pending = new HashMap<>();

    private PendingRequestRegistry() {
    }

    public final List takePending(String str) {
        return (List) this.pending.remove(str);
    }
}

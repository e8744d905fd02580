/*
 * Exposes a static slot index set to 0; class initialization also creates four ThreadLocal objects
 * held only in a local array.
 */
package com.free.vpn.proxy.hotspot;

@SuppressWarnings("unchecked")
public abstract class ThreadLocalSlots {

    public static final int slot;

    static {
        slot = 0;

        final ThreadLocal<Object>[] hack = new ThreadLocal[4];

        for (int i = 0; i < hack.length; i++) {
            hack[i] = new ThreadLocal<Object>();
        }
    }
}

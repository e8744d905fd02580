/*
 * Keeps one SharedObject, created when the class is initialized, for all callers.
 */
package com.free.vpn.proxy.hotspot;

public abstract class SharedInstanceHolder {
    public static final SharedObject INSTANCE = new SharedObject();
}

/*
 * Holds DEFAULT_FLAGS, which is fixed at 0 when the class loads.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}

/*
 * Holds one shared NamedValue constant, labelled "InvalidModuleNotifier", for reference elsewhere.
 */
package com.free.vpn.proxy.hotspot;

public abstract class InvalidModuleErrors {
    public static final NamedValue INVALID_MODULE = new NamedValue("InvalidModuleNotifier");
}

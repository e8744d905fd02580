package com.free.vpn.proxy.hotspot;

/**
 * Base of the cached values (LazyValue, SoftLazyValue): a computed null is stored as NULL_VALUE,
 * so a cached null can be told apart from "not computed yet".
 */
public abstract class DatabaseHolder {
    public static final Object NULL_VALUE = new Object();
}

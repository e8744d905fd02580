package com.free.vpn.proxy.hotspot;

/**
 * UiText implementation with no members of its own, shared through INSTANCE.
 */
public final class SingletonProvider implements UiText {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}

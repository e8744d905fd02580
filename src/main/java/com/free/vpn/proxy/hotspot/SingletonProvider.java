package com.free.vpn.proxy.hotspot;

public final class SingletonProvider implements ProviderType {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}

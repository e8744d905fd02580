package com.free.vpn.proxy.hotspot;

public final class DefaultFactory implements FactoryType {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}

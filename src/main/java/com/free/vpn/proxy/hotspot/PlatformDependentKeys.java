package com.free.vpn.proxy.hotspot;

public abstract class PlatformDependentKeys
{
    public static final QualifiedName PLATFORM_DEPENDENT_NAME;

    static {
        // Fully qualified name, built once when the class loads.
        PLATFORM_DEPENDENT_NAME = new QualifiedName("kotlin.internal.PlatformDependent");
    }
}

/*
 * Holds one Kotlin FqName for kotlin.internal.PlatformDependent, built once in the static
 * initializer.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformDependentKeys
{
    public static final FqName PLATFORM_DEPENDENT_NAME;

    static {
        PLATFORM_DEPENDENT_NAME = new FqName("kotlin.internal.PlatformDependent");
    }
}

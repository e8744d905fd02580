/*
 * Holds one constant, the experimental coroutines Continuation name, built once as a Kotlin
 * FqName.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ContinuationHolder {
    public static final FqName EXPERIMENTAL_CONTINUATION = new FqName("kotlin.coroutines.experimental.Continuation");
}

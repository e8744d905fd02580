package com.free.vpn.proxy.hotspot;

public abstract class ContinuationHolder {
    /**
     * Fully qualified name of the experimental Continuation type.
     */
    public static final QualifiedName EXPERIMENTAL_CONTINUATION = new QualifiedName("kotlin.coroutines.experimental.Continuation");
}

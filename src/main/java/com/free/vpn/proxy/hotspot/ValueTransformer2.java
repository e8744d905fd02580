/*
 * A single-method interface that turns one object into another.
 */
package com.free.vpn.proxy.hotspot;

public interface ValueTransformer2 {
    Object apply(Object p1);
}

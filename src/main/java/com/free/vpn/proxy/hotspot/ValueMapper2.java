/*
 * A single-method interface that maps one object to another.
 */
package com.free.vpn.proxy.hotspot;

public interface ValueMapper2 {
    Object apply(Object object);
}

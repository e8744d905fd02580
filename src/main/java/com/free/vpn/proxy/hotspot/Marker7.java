/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker7 {
}

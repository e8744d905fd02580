/*
 * Marker interface with no methods; it only tags the types that implement it.
 */
package com.free.vpn.proxy.hotspot;

public interface ConfigMarker3 {
}

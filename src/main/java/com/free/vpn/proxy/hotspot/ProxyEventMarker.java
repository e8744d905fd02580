/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.free.vpn.proxy.hotspot;

public interface ProxyEventMarker {
}

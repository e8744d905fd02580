/*
 * An empty interface that declares no methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker {
}

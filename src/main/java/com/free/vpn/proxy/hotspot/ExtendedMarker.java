/*
 * Extends MarkerBase and declares nothing of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface ExtendedMarker extends MarkerBase {
}

/*
 * Interface extending MarkerBase that declares no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface ExtendedMarker2 extends MarkerBase {
}

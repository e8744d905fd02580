/*
 * Interface with no members of its own beyond those of BaseHeaderMarker.
 */
package com.free.vpn.proxy.hotspot;

public interface HeaderMarker extends BaseHeaderMarker {
}

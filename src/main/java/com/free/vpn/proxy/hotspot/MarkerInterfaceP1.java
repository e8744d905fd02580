/*
 * Marker interface that adds no members to Extension.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterfaceP1 extends Extension {
}

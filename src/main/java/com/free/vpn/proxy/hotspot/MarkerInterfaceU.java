/*
 * Marker interface that declares no members.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterfaceU {
}

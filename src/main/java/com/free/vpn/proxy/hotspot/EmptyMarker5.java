package com.free.vpn.proxy.hotspot;

/**
 * Marker interface without members.
 */
public interface EmptyMarker5 {
}

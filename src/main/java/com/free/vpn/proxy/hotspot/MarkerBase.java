package com.free.vpn.proxy.hotspot;

/**
 * Base of the marker interfaces EncodableMarker, ExtendedMarker and ExtendedMarker2; declares nothing.
 */
public interface MarkerBase {
}

/*
 * Declares an empty marker interface with nothing to implement.
 */
package com.free.vpn.proxy.hotspot;

public interface SerializableMarker {}

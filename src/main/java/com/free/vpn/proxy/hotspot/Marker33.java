/*
 * Declares an empty interface with no members, available as a type tag for implementers.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker33 {}

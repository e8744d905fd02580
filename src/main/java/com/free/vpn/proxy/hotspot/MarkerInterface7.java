package com.free.vpn.proxy.hotspot;

/**
 * Declares no members, so implementing it adds only a type.
 */
public interface MarkerInterface7 {}

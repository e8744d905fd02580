package com.free.vpn.proxy.hotspot;

/**
 * Empty interface with no methods to implement.
 */
public interface TagInterface {}

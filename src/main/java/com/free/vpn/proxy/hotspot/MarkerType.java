/*
 * Empty interface declaring no methods or constants.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerType {}

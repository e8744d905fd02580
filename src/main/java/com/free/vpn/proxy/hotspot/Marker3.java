package com.free.vpn.proxy.hotspot;

/**
 * Empty marker interface with no methods declared.
 */
public interface Marker3 {
}

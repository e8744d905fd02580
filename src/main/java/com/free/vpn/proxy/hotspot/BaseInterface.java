package com.free.vpn.proxy.hotspot;

/**
 * Base of MarkerInterface4; declares nothing.
 */
public interface BaseInterface {
}

package com.free.vpn.proxy.hotspot;

/**
 * Base of ExtendedTag; declares nothing.
 */
public interface BaseTag {
}

package com.free.vpn.proxy.hotspot;

/**
 * Base of ExtendedInterface; declares nothing.
 */
public interface BaseContract {
}

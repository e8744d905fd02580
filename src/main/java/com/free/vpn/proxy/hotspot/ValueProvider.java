package com.free.vpn.proxy.hotspot;

/**
 * A single no-argument method that returns an Object.
 */
public interface ValueProvider {
    /**
     * Gets a result.
     *
     * @return a result
     */
    Object get();
}

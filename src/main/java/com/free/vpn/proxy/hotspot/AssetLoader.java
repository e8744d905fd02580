/*
 * Declares an empty interface with no members for other types to implement.
 */
package com.free.vpn.proxy.hotspot;

public interface AssetLoader {}

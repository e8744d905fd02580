package com.free.vpn.proxy.hotspot;

/**
 * The version that a VersionTagsTuple pairs with its tags.
 */
public interface VersionInfo {
}

package com.free.vpn.proxy.hotspot;

/**
 * Empty class with no fields or methods.
 */
public final class Placeholder2 {
}

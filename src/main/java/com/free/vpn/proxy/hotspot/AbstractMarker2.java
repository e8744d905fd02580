/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractMarker2 {}

/*
 * Declares a memberless abstract class that subclasses can share as a supertype.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractMarker {
}

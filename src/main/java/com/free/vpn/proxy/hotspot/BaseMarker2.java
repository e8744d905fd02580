/*
 * Declares an empty abstract base class with no members or behaviour.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseMarker2 {
}

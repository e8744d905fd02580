/*
 * Declares an interface with no members beyond what EmptyMarker3 provides.
 */
package com.free.vpn.proxy.hotspot;

public interface Settings3 extends EmptyMarker3 {
}

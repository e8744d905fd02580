/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker6 {
}

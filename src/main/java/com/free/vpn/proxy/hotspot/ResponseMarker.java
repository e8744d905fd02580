/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package com.free.vpn.proxy.hotspot;

public interface ResponseMarker {

}

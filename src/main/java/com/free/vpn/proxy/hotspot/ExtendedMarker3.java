/*
 * Declares an interface that adds no members to EmptyMarker3.
 */
package com.free.vpn.proxy.hotspot;

public interface ExtendedMarker3 extends EmptyMarker3 {

}

/*
 * Adds no members to MarkerBase; implementing it only tags a type.
 */
package com.free.vpn.proxy.hotspot;

public interface EncodableMarker extends MarkerBase {

}

/*
 * Declares no members, so implementing it adds no methods.
 */
package com.free.vpn.proxy.hotspot;

public interface ReservedMarker {

}

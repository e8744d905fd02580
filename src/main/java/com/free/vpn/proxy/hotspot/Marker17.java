/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker17 {
}

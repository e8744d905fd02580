/*
 * Interface with no members; implementing it adds no methods.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker16 {
}

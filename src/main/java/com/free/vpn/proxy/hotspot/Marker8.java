/*
 * Declares an empty interface with no members and no supertypes.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker8 {
}

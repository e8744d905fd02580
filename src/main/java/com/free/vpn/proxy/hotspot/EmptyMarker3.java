/*
 * Interface with no members; implementing it adds only the type.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker3 {
}

/*
 * Declares no members; implementing it only adds a type.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker {
}

/*
 * Interface with no members; implementing it adds only a type tag.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker {
}

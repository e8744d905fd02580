/*
 * Declares a marker interface that has no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker {
}

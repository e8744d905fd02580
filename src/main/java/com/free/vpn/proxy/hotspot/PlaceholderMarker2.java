/*
 * Empty marker interface; implementing types gain only the type itself.
 */
package com.free.vpn.proxy.hotspot;

public interface PlaceholderMarker2 {
}

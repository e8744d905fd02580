/*
 * Marker interface that adds no members beyond those of ContentNode.
 */
package com.free.vpn.proxy.hotspot;

public interface CompositeMarker extends ContentNode {
}

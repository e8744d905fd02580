/*
 * Marker interface that adds no members to BaseTransportMarker.
 */
package com.free.vpn.proxy.hotspot;

public interface TransportMarker
    extends BaseTransportMarker
{
}

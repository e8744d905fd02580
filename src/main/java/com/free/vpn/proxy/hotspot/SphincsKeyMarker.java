/*
 * Marker interface for SPHINCS keys that adds nothing to BaseKeyMarker.
 */
package com.free.vpn.proxy.hotspot;

public interface SphincsKeyMarker
    extends BaseKeyMarker
{
}

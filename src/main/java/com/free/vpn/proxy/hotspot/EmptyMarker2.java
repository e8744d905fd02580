/*
 * Declares no methods; types implement it only as a tag.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker2 {
}

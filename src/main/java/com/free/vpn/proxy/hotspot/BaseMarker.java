/*
 * Interface with no members, usable only as a type tag.
 */
package com.free.vpn.proxy.hotspot;

public interface BaseMarker
{
}

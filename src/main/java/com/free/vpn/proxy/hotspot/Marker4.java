/*
 * Empty marker interface; implementing types carry no added members.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker4 {
}

/*
 * Declares an interface without methods, usable as a type tag.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterface {
}

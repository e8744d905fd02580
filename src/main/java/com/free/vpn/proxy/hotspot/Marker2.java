/*
 * Declares a marker annotation with no elements; with no retention given, it is kept in class
 * files only.
 */
package com.free.vpn.proxy.hotspot;

public @interface Marker2 {
}

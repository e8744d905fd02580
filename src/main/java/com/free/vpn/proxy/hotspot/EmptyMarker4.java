/*
 * Declares a final class with no fields or methods, so its instances carry no state.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyMarker4 {
}

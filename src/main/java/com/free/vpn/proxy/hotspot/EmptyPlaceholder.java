/*
 * Declares a final class with no members, so its instances carry no state.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyPlaceholder {
}

/*
 * Final class with no members; it declares nothing to call.
 */
package com.free.vpn.proxy.hotspot;

public final class Utils {
}

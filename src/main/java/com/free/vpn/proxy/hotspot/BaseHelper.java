/*
 * Declares an empty abstract base type with no state or behaviour of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseHelper {
}

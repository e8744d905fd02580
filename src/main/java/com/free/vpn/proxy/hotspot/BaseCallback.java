/*
 * Declares an empty interface with no methods that callback types can implement as a common marker
 * type.
 */
package com.free.vpn.proxy.hotspot;

public interface BaseCallback {

}

/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.free.vpn.proxy.hotspot;

public interface CallbackMarker {
}

/*
 * Declares a subtype of ByteBufferSource that adds no methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface ExtendedCallback extends ByteBufferSource {
}

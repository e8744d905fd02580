/*
 * Converts an ImageLoadContinuation into a value of unspecified type.
 */
package com.free.vpn.proxy.hotspot;

public interface ValueConverter {
    Object convert(ImageLoadContinuation continuation);
}
